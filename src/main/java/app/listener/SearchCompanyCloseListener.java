/*
 * Finishes SearchCompanyDetailActivity when its close button is clicked, closing the detail screen
 * this listener was built for.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class SearchCompanyCloseListener implements View.OnClickListener { // 关闭按钮
  public final SearchCompanyDetailActivity activity;

  public SearchCompanyCloseListener(SearchCompanyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish(); // 关闭按钮
  }
}
