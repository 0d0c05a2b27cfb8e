/*
 * Opens the history screen from company search. When a past keyword is chosen, it is written back
 * into the search box and search(activity, false) runs.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchCompanyActivity;

public class SearchCompanyHistoryClickListener implements View.OnClickListener {
    public final SearchCompanyActivity activity;

    public SearchCompanyHistoryClickListener(SearchCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.activity is the Context for the start call. The anonymous listener keeps the
        // search activity so it can fill the box and search later.
        HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                activity.searchEdit.setText(keyword);
                SearchCompanyActivity.search(activity, false);
            }
        });
    }
}
