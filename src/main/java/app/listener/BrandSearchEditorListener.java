/*
 * Handles the search key on SearchBrandActivity's input. Other actions return false and fall
 * through to default handling; the search action hides the keyboard, resets pageIndex to 0, calls
 * search with false, and is reported as handled.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchBrandActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchBrandActivity: hides the keyboard and searches from the first page.
 */
public class BrandSearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchBrandActivity activity;

    public BrandSearchEditorListener(SearchBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        activity.pageIndex = 0;
        SearchBrandActivity.search(activity, false);
        return true;
    }
}
