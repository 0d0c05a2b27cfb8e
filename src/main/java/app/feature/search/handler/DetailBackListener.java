package app.feature.search.handler;

import android.view.View;

import com.jallavio.huoyancha.ui.MapSearchDetailActivity;

/** Back button of the map merchant detail: closes it. */
public class DetailBackListener implements View.OnClickListener {

  public final MapSearchDetailActivity activity;

  public DetailBackListener(MapSearchDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
