/*
 * Footer row that shows one of three sub-layouts, picked by setStatus: loading, more to load, or
 * nothing more. Taps on the more-to-load layout go to a library click listener built with this
 * view. setOnViewClickListener only stores a listener whose interface declares no methods.
 */
package com.privevia.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import lib.assemble.base.widget.RefreshFooterClickListener;

import com.jallavio.huoyancha.R;

/**
 * 下拉刷新底部
 *
 */
public class RefreshFooterView extends RelativeLayout{
	public OnViewClickListener clickListener;
	public View loadingView;
	public View haveMoreView;
	public View noMoreView;
	
	public RefreshFooterView(Context context,AttributeSet attrs){
		super(context,attrs);
		inflate(getContext(), R.layout.bm_layout_refresh_footer, this);
		loadingView = findViewById(R.id.layout_loading);
		haveMoreView = findViewById(R.id.layout_have_more);
		haveMoreView.setOnClickListener(new RefreshFooterClickListener(this));
		noMoreView = findViewById(R.id.layout_no_more);
	}

	/**
	 * 设置底部状态
	 */
	public void setStatus(int footerStatus){
		// 1 shows loading, 2 shows have-more, and 3 shows no-more; any other value leaves all
		// three layouts as they were.
		switch (footerStatus) {
		case 1:
			loadingView.setVisibility(View.VISIBLE);
			haveMoreView.setVisibility(View.GONE);
			noMoreView.setVisibility(View.GONE);
			break;
		case 2:
			loadingView.setVisibility(View.GONE);
			haveMoreView.setVisibility(View.VISIBLE);
			noMoreView.setVisibility(View.GONE);
			break;
		case 3:
			loadingView.setVisibility(View.GONE);
			haveMoreView.setVisibility(View.GONE);
			noMoreView.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	public interface OnViewClickListener{
		
	}
	
	public void setOnViewClickListener(OnViewClickListener listener){
		this.clickListener = listener;
	}
}
