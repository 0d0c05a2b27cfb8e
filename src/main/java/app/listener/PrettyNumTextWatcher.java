/*
 * Recolours the pretty-number input button as the user types: blue while the field has text, grey
 * when it is empty.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.PrettyNumActivity;

import app.chat.v7.ViewStyleHelper;

public class PrettyNumTextWatcher implements TextWatcher {

    private final PrettyNumActivity activity;

    public PrettyNumTextWatcher(PrettyNumActivity activity) {
        this.activity = activity;
    }

    /**
     * Unused. Only the change itself matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit. Fill and stroke always get the same colour, and both are set before
     * the background is rebuilt.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty is true only for null or zero length, so a single space already turns
        // the button blue.
        if (!TextUtils.isEmpty(s)) {
            activity.inputButton.styleHelper.normalColor = ContextCompat.getColor(activity, R.color.blue_1646D5);
            ViewStyleHelper delegate = activity.inputButton.styleHelper;
            delegate.strokeColor = ContextCompat.getColor(activity, R.color.blue_1646D5);
            delegate.buildStateBackground();
        } else {
            activity.inputButton.styleHelper.normalColor = ContextCompat.getColor(activity, R.color.grey_D0);
            ViewStyleHelper delegate = activity.inputButton.styleHelper;
            delegate.strokeColor = ContextCompat.getColor(activity, R.color.grey_D0);
            delegate.buildStateBackground();
        }
    }

    /**
     * Unused. The colour is already set in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
