/*
 * Closes the region picker when its back button is tapped. It finishes the activity without
 * calling cityCallback, so no selection is passed on.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

/** Back button of the region picker: closes it. */
public class SelectGaodeCityBackListener implements View.OnClickListener {

  public final SelectGaodeCityActivity activity;

  public SelectGaodeCityBackListener(SelectGaodeCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
