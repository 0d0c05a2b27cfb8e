/*
 * Web view that places a thin horizontal progress bar, inflated from a layout, across its top
 * edge, and hands itself to a progress-aware chrome client and page client. The bar starts
 * invisible; the two clients are built with this view, whose public progressBar field they can
 * reach.
 */
package com.privevia.assemble.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import lib.core.base.util.ToastUtil;
import lib.assemble.base.webview.BaseWebView;
import lib.assemble.base.webview.ProgressWebChromeClient;
import lib.assemble.base.webview.ProgressWebViewClient;

import com.jallavio.huoyancha.R;

/**
 * 显示网页进度条的
 *
 */
public class ProgressWebView extends BaseWebView {

    public ProgressBar progressBar;
    public Context context;

    @SuppressWarnings("deprecation")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // 从布局加载一个水平的进度条
        progressBar = (ProgressBar)LayoutInflater.from(context).inflate(R.layout.bm_layout_progress, null);
        // 为了使progressBar显示在顶端，这里适用的是绝对布局方式
        
        // 参数值分别是progressBar的宽度、高度、x坐标，y坐标
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT, ToastUtil.dpToPx(this.context,3), 0, -1);
        // Full width, 3 dp tall, at x 0 and y -1 of the web view's absolute layout, so the bar
        // overlays the top of the page instead of pushing content down.
        progressBar.setLayoutParams(lp);
        addView(progressBar);
        // INVISIBLE rather than GONE, so the bar keeps its size and position while hidden.
        progressBar.setVisibility(View.INVISIBLE);
        setWebChromeClient(new ProgressWebChromeClient(this));
        setWebViewClient(new ProgressWebViewClient(this));
    }
}
