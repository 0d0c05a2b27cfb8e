/*
 * Reacts to edits in PhoneInputView's number field. The send button color follows whether the
 * field is empty. When the text reaches exactly 11 characters, the keyboard is hidden and a toast
 * asks the user to press the submit button.
 */
package app.chat.v7;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import app.common.AppUtils;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;

public class PhoneTextWatcher implements TextWatcher {
    public final PhoneInputView view;

    public PhoneTextWatcher(PhoneInputView phoneInputView) {
        this.view = phoneInputView;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.log("count:" + count);
        // The whole field's length is read instead of count, because count is only the number of
        // characters just inserted.
        int length = this.view.phoneInput.getText().length();
        Logger.log("lengtn:" + length);
        // Any text gives the solid blue. An empty field gives the same blue with an alpha prefix,
        // so the button looks dimmed.
        if (length > 0) {
            this.view.sendButton.setTextColor(Color.parseColor("#2E6DF1"));
        } else {
            this.view.sendButton.setTextColor(Color.parseColor("#4D2E6DF1"));
        }
        // The check fires only when the length equals 11. Typing the 11th digit triggers it, while
        // pasting 12 characters at once does not, and the cast needs an Activity context.
        if (length == 11) {
            AppUtils.hideKeyboard((Activity) this.view.getContext());
            ToastUtil.show("请点击 确认提交 按钮");
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
