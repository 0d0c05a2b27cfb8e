package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchProductCopyRightActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchProductCopyRightActivity: hides the keyboard and searches from the first page.
 */
public class ProductCopyrightEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchProductCopyRightActivity activity;

    public ProductCopyrightEditorActionListener(SearchProductCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For any other action the method returns false, so the TextView's default handling still
        // applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // search is not passed a page, so pageIndex is cleared on the activity first. Without
        // this, a new query would continue from the old page.
        activity.pageIndex = 0;
        SearchProductCopyRightActivity.search(activity, false);
        return true;
    }
}
