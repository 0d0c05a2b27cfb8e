/*
 * Runs after every edit of the search keyword field. Once the text is empty, it unchecks both
 * filter boxes; non-empty text leaves them as they are.
 */
package app.search.company.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

/**
 * CompanySearchActivity's keyword box: with no keyword the "only name" / "only scope" boxes are unticked.
 */
public class CompanyKeywordTextWatcher implements TextWatcher {

    public final CompanySearchActivity activity;

    public CompanyKeywordTextWatcher(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for null and for zero length, so only clearing the field
        // completely triggers the reset.
        if (TextUtils.isEmpty(s)) {
            activity.onlyCompanyNameBox.setChecked(false);
            activity.onlyScopeBox.setChecked(false);
        }
    }
}
