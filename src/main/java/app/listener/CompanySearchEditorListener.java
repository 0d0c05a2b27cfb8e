/*
 * When the soft keyboard's search key is pressed, the company search restarts from page 0.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchCompanyActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchCompanyActivity: hides the keyboard and searches from the first page.
 */
public class CompanySearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchCompanyActivity activity;

    public CompanySearchEditorListener(SearchCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, which leaves it to the TextView's own handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // search is given no page argument, so the first page is set on the activity before the
        // call.
        activity.pageIndex = 0;
        SearchCompanyActivity.search(activity, false);
        return true;
    }
}
