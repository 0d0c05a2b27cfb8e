/*
 * Opens the history screen from SearchLimitHighPayActivity; a keyword picked there is written into
 * searchInput and a new search runs with false as its second argument.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchLimitHighPayActivity;

public class LimitHighPayHistoryListener implements View.OnClickListener {

    public final SearchLimitHighPayActivity activity;

    public LimitHighPayHistoryListener(SearchLimitHighPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                // The input is filled first so it holds the chosen keyword when search runs.
                activity.searchInput.setText(keyword);
                SearchLimitHighPayActivity.search(activity, false);
            }
        });
    }
}
