/*
 * Builds a horizontal row of dot images, one per page; setDotSize rebuilds the row from scratch
 * with the current normal drawable.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import lib.core.base.util.ToastUtil;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.List;

public class PageDotView extends LinearLayout {
	
	public int dotCount;
	public List<ImageView> dotViews = new ArrayList<ImageView>();
	/**
	 * Read only when dots are built, so a new drawable shows after the next setDotSize call.
	 */
	public int normalDotRes = R.drawable.bm_point_normal;
	public Context context;
	
	public PageDotView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
	}
	
	public void setNormalDotDrawableRes(int resId) {
		normalDotRes = resId;
	}
	
	public void setSelectedDotDrawableRes(int resId) {
	}
	
	public void setDotSize(int size) {
		this.dotCount = size;
		// Clearing both the child views and the list keeps dotViews aligned index for index with
		// the children.
		this.removeAllViews();
		dotViews.clear();
		// Each dot is 8 dp square with 5 dp margins on every side, so it takes 18 dp of width and
		// 3 dots take 54 dp. A count of 0 or less leaves the row empty.
		for (int i = 0; i < dotCount; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(normalDotRes);
			int dotSize = ToastUtil.dip2px(context, 8);
			LayoutParams lp = new LayoutParams(dotSize, dotSize);
			int margin = ToastUtil.dip2px(context, 5);
			lp.setMargins(margin, margin, margin, margin);
			imageView.setLayoutParams(lp);
			addView(imageView);
			dotViews.add(imageView);
		}
		
	}
	
}
