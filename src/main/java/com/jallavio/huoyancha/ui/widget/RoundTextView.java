package com.jallavio.huoyancha.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.v7.ViewStyleHelper;

/**
 * TextView with the rounded, pressable background ViewStyleHelper builds from its attributes.
 */
public class RoundTextView extends AppCompatTextView {
    public ViewStyleHelper styleHelper;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleHelper = new ViewStyleHelper(this, context, attrs);
        styleHelper.buildStateBackground();
    }
}
