package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchSoftWareCopyRightActivity;

public class SoftwareCopyrightHistoryClickListener implements View.OnClickListener {
    public final SearchSoftWareCopyRightActivity activity;

    public SoftwareCopyrightHistoryClickListener(SearchSoftWareCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.self is the Context for the start call. The anonymous listener keeps the search
        // activity so it can fill the box and search later.
        HistoryActivity.start(activity.self, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                activity.searchEdit.setText(keyword);
               SearchSoftWareCopyRightActivity.search(activity,false);
            }
        });
    }
}
