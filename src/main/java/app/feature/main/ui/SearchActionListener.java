/*
 * Handles the keyboard search action in FindActivity's keyword box by resetting pageNum and
 * searching with true, as the search button does.
 */
package app.feature.main.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * FindActivity's keyboard search key: searches from the first page.
 */
public class SearchActionListener implements TextView.OnEditorActionListener {

    public final FindActivity activity;

    public SearchActionListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default handling; returning true
        // marks the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        activity.pageNum = FindActivity.defaultIndex;
        FindActivity.performSearch(activity, true);
        return true;
    }
}
