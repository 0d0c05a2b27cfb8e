package app.main.module.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallavio.huoyancha.ui.MapNearbySelectActivity;

/** Keyword box of the map point picker: keeps the typed keyword for the next search. */
public class KeywordTextWatcher implements TextWatcher {
    public final MapNearbySelectActivity activity;

    public KeywordTextWatcher(MapNearbySelectActivity activity) {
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
        activity.searchKeyword = s.toString();
    }
}
