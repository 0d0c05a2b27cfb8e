/*
 * When the keyboard's search key is pressed, the distrust-person search restarts at page 0.
 * SearchDistrustPersonRefreshListener.onRefresh makes this same reset and call.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchDistrustPersonActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchDistrustPersonActivity: hides the keyboard and searches from the first page.
 */
public class DistrustPersonEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchDistrustPersonActivity activity;

    public DistrustPersonEditorActionListener(SearchDistrustPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions are not consumed, so returning false lets the TextView handle them.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // The page is reset on the activity first, because search takes only the activity and the
        // flag.
        activity.pageIndex = 0;
        SearchDistrustPersonActivity.search(activity, false);
        return true;
    }
}
