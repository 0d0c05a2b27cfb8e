/*
 * When the keyboard's search key is pressed, the boss search restarts at page 0.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchBossActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchBossActivity: hides the keyboard and searches from the first page.
 */
public class SearchBossEditorListener implements TextView.OnEditorActionListener {
    public final SearchBossActivity activity;

    public SearchBossEditorListener(SearchBossActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other actions leaves them to the TextView's own handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // The page must be cleared before search, which reads it from the activity. Without this,
        // a new query would keep the old page.
        activity.pageIndex = 0;
        SearchBossActivity.search(activity, false);
        return true;
    }
}
