/*
 * Closes ProductCopyrightListActivity by calling finish on the activity this listener was created
 * for.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.ProductCopyrightListActivity;

public class ProductCopyrightCloseListener implements View.OnClickListener {
  public final ProductCopyrightListActivity activity;

  public ProductCopyrightCloseListener(ProductCopyrightListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
