/*
 * Opens the search history screen from the patent search. When a keyword is picked there, it is
 * written into the patent search input and SearchPatentActivity.search runs with false.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchPatentActivity;

public class PatentHistoryClickListener implements View.OnClickListener {

    public final SearchPatentActivity activity;

    public PatentHistoryClickListener(SearchPatentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到历史记录
        HistoryActivity.start(activity.activity, new HistoryActivity.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                // The input is set before search is called, so any read of it during the search
                // sees the chosen keyword.
                activity.searchInput.setText(keyword);
                SearchPatentActivity.search(activity,false);
            }
        });
    }

}
