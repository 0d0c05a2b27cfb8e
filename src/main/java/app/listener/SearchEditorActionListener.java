package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.SearchSoftWareCopyRightActivity;

import app.common.AppUtils;

/**
 * Keyboard search key on SearchSoftWareCopyRightActivity: hides the keyboard and searches from the first page.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchSoftWareCopyRightActivity activity;

    public SearchEditorActionListener(SearchSoftWareCopyRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false, so it is not consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        // This activity keeps its page in a field named page. That field is reset here before
        // search, which receives no page argument.
        activity.page = 0;
        SearchSoftWareCopyRightActivity.search(activity, false);
        return true;
    }
}
