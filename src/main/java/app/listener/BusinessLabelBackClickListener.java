/*
 * Closes the data-label picker when its back button is clicked; unlike the confirm button, it
 * hands nothing back to the caller.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.BusinessLabelActivity;

/** Back button of the data-label picker: closes it. */
public class BusinessLabelBackClickListener implements View.OnClickListener {

  public final BusinessLabelActivity activity;

  public BusinessLabelBackClickListener(BusinessLabelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
