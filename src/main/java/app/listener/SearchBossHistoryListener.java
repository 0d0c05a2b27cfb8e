/*
 * Opens the history screen from SearchBossActivity; a keyword picked there is written into
 * searchEdit and a new search runs with false as its second argument.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchBossActivity;

public class SearchBossHistoryListener implements View.OnClickListener {

    public final SearchBossActivity activity;

    public SearchBossHistoryListener(SearchBossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HistoryActivity.start(activity.context, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                // The field is filled first so it holds the chosen keyword when search runs.
                activity.searchEdit.setText(keyword);
                SearchBossActivity.search(activity, false);
            }
        });
    }
}
