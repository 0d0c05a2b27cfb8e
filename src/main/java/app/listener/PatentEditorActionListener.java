/*
 * On the keyboard's search key, the patent search starts over at page 0.
 * SearchPatentRefreshListener.onRefresh makes the same reset and call.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchPatentActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchPatentActivity: hides the keyboard and searches from the first page.
 */
public class PatentEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchPatentActivity activity;

    public PatentEditorActionListener(SearchPatentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // False hands any other action back to the TextView unhandled.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // Reset first, since search reads its page from the activity rather than from an argument.
        activity.pageIndex = 0;
        SearchPatentActivity.search(activity, false);
        return true;
    }
}
