/*
 * Restarts the limit-high-pay search at page 0 when the keyboard's search action fires.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchLimitHighPayActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchLimitHighPayActivity: hides the keyboard and searches from the first page.
 */
public class LimitHighPayEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchLimitHighPayActivity activity;

    public LimitHighPayEditorActionListener(SearchLimitHighPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false and is not consumed, so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // The reset comes before search because the page is taken from the activity, not passed as
        // an argument.
        activity.pageIndex = 0;
        SearchLimitHighPayActivity.search(activity, false);
        return true;
    }
}
