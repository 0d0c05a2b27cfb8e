/*
 * Opens the search history screen for the execute-person search. Once a keyword is picked there,
 * it goes into the search box and the search runs again.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchExecutePersonActivity;

public class HistoryPickListener implements View.OnClickListener {
  public final SearchExecutePersonActivity activity;

  public HistoryPickListener(SearchExecutePersonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
      @Override
      public void onKeywordSelected(String name) {
        // The box is filled first, then search is called with false.
        activity.searchInput.setText(name);
        SearchExecutePersonActivity.search(activity, false);
      }
    });
  }
}
