/*
 * Draws a horizontal bar whose filled part and indicator are positioned by a percentage of a
 * reference view's width. setProgress stores the value and relayouts at once, and a global layout
 * listener constructed with this view is registered in the constructor.
 */
package com.privevia.user.invite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.lib.user.invite.progress.ProgressLayoutListener;

import com.jallavio.huoyancha.R;

public class CashProgressView extends LinearLayout {
    public View indicatorView;
    public View progressBarView;
    /**
     * A percentage of the reference width, defaulting to 10; it is not clamped, so values above
     * 100 make the bar wider than the reference.
     */
    public int progress = 10;
    public View progressMaxView;

    public CashProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_cash_progress, this);
        this.indicatorView = findViewById(R.id.tv_indicator);
        this.progressBarView = findViewById(R.id.progress);
        this.progressMaxView = findViewById(R.id.progress_max);
        getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
    }

    public void updateLayout() {
        // Before the first layout pass this width is 0, so the bar and indicator offset are both
        // 0. For a 300px width and progress 40 the bar becomes 120px wide.
        int maxWidth = this.progressMaxView.getWidth();
        int progressWidth = (maxWidth * this.progress) / 100;
        // -2 is WRAP_CONTENT height; the indicator's left margin equals the bar width so it sits
        // at the bar's end.
        this.progressBarView.setLayoutParams(new FrameLayout.LayoutParams(progressWidth, -2));
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(-2, -2);
        indicatorParams.leftMargin = progressWidth;
        this.indicatorView.setLayoutParams(indicatorParams);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateLayout();
    }
}
