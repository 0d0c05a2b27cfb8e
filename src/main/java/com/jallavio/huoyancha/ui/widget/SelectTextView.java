/*
 * Draws a rounded tag whose colours follow selectState and flips that state on each tap.
 * setSelectState only updates the state and the look. The click handler also reports the new value
 * to onSelectListener, so programmatic changes stay silent.
 */
package com.jallavio.huoyancha.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Filter tag: a tap flips it between selected and not, and the listener hears the new state.
 */
public class SelectTextView extends AppCompatTextView {
    public boolean selectState;
    public OnSelectListener onSelectListener;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 8dp horizontally and half that vertically, e.g. density 3.0 gives 24px and 12px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        // Applies the unselected look from the start, so a tag never appears without a background.
        setSelectState(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener runs, so onSelect receives the value just
                // set.
                setSelectState(!selectState);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(selectState);
                }
            }
        });
    }

    /** Sets the state and its look without telling the listener. */
    public void setSelectState(boolean selected) {
        selectState = selected;
        // A fresh drawable per call, so tags never share one background.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        bg.setColor(selected ? 0xFFE3EEFF : 0xFFF2F3F5);
        setBackground(bg);
        setTextColor(selected ? 0xFF1E6FE8 : 0xFF333333);
    }

    public void setChecked(boolean checked) {
        setSelectState(checked);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(boolean selected);
    }
}
