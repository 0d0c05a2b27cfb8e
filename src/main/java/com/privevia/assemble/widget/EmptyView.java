/*
 * Placeholder panel with an image and a hint text that trades visibility with a list of content
 * views. setView must run before showEmpty or showContent, because both walk that list. showEmpty
 * hides every content view and shows the panel, and showContent does the opposite. The image and
 * hint come from XML attributes, falling back to a default image and a null hint.
 */
package com.privevia.assemble.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.assemble.base.Styleables;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 空布局
 *
 */
public class EmptyView extends LinearLayout {

    public ImageView imageView;
    public TextView hintTextView;

    public int emptyImageRes = R.drawable.common_img_result_none;
    public String hintText = null;
    public List<View> views;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bm_view_empty, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.EMPTY_VIEW);
            // Indices 1 and 0 pick the image and the hint out of the attribute set named by
            // Styleables.EMPTY_VIEW; when no image is given, the default drawable stays.
            emptyImageRes = typedArray.getResourceId(1, emptyImageRes);
            String hintString = typedArray.getString(0);
            // An empty hint string counts as missing, so hintText stays null and the text view
            // shows nothing.
            if (!TextUtils.isEmpty(hintString))
                hintText = hintString;
            // Returns the typed array to the system pool; it must not be read after this.
            typedArray.recycle();
        }
        imageView = (ImageView) findViewById(R.id.im_hint);
        hintTextView = (TextView) findViewById(R.id.tv_hint);
        imageView.setImageResource(emptyImageRes);
        hintTextView.setText(hintText);
    }

    public void showEmpty() {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(GONE);
        }

        setVisibility(VISIBLE);
        String s = "";
        // s is empty here, so the text always falls back to hintText.
        if (!TextUtils.isEmpty(s))
            hintTextView.setText(s);
        else
            hintTextView.setText(hintText);
    }

    public void showContent() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
    }

    /**
     * Each call replaces the earlier list. The views stay as they are and the placeholder starts
     * GONE, so rows show as they arrive until showEmpty runs.
     */
    public void setView(View... views) {
        this.views = new ArrayList<>();
        this.views.addAll(Arrays.asList(views));
        setVisibility(GONE);
    }

}
