package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchProductCopyRightActivity;

public class HistorySearchClickListener implements View.OnClickListener {
    private final SearchProductCopyRightActivity activity;

    public HistorySearchClickListener(SearchProductCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // HistoryActivity is started with the search activity's own activity field as its context.
        HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                activity.searchInput.setText(keyword);
                SearchProductCopyRightActivity.search(activity,false);
            }
        });
    }
}
