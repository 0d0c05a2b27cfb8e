/*
 * Restarts the execute-person search from the first page when the keyboard's search key is
 * pressed.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchExecutePersonActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchExecutePersonActivity: hides the keyboard and searches from the first page.
 */
public class ExecutePersonEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchExecutePersonActivity activity;

    public ExecutePersonEditorActionListener(SearchExecutePersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves that action to the TextView's default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // search gets no page number, so pageIndex has to be 0 before the call for a new query to
        // start at the top.
        activity.pageIndex = 0;
        SearchExecutePersonActivity.search(activity, false);
        return true;
    }
}
