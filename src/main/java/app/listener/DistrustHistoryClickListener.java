/*
 * Lets the distrust-person search reuse a keyword picked in HistoryActivity: clicking opens that
 * screen with a selection listener, and a chosen keyword is written into the search box before
 * SearchDistrustPersonActivity.search runs with false.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchDistrustPersonActivity;

public class DistrustHistoryClickListener implements View.OnClickListener {
    public final SearchDistrustPersonActivity activity;
    public DistrustHistoryClickListener(SearchDistrustPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                activity.searchInput.setText(keyword);
                SearchDistrustPersonActivity.search(activity, false);
            }
        });
    }
}
