/*
 * Resets FindActivity's pageNum to defaultIndex on every keyword edit, so paging for the new
 * keyword starts over. The watcher sends no request itself; the search button or the keyboard
 * search key does that.
 */
package app.feature.main.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * FindActivity's keyword box: a changed keyword starts paging again from the first page.
 */
public class KeywordTextWatcher implements TextWatcher {

    public final FindActivity activity;

    public KeywordTextWatcher(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.pageNum = FindActivity.defaultIndex;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
