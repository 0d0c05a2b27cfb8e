/*
 * Older pull-to-refresh list whose load-more footer is a separate RefreshFooterView, not an
 * adapter row. Scroll changes of a NestedScrollView, swipes and footer taps go to library
 * listeners built with this view; those listeners can reach the public refreshListener and
 * loadMoreEnabled fields. setFooterStatus passes the status straight to the footer view.
 * setHasContent swaps the list and the footer together with the placeholder.
 */
package com.privevia.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.assemble.base.widget.RefreshRecyclerFooterClickListener;
import lib.assemble.base.widget.RefreshRecyclerRefreshListener;
import lib.assemble.base.widget.RefreshRecyclerScrollChangeListener;

import com.jallavio.huoyancha.R;

@Deprecated
/**
 * 下拉刷新，上拉加载更多/点击加载更多
 *
 */
public class RefreshRecyclerView extends LinearLayout {

	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefreshLayout;
	public NestedScrollView nestedScrollView;
	public RefreshFooterView footerView;
	public EmptyView emptyView;

	public RefreshListener refreshListener;

	public RefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.bm_layout_refresh_recyclerview, this);
		nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
		nestedScrollView.setOnScrollChangeListener(new RefreshRecyclerScrollChangeListener(this));

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new RefreshRecyclerRefreshListener(this));
		footerView = (RefreshFooterView) findViewById(R.id.refreshFooterView);
		footerView.setOnViewClickListener(new RefreshRecyclerFooterClickListener(this));
		
		emptyView = (EmptyView)findViewById(R.id.emptyView);
		// The list and the footer are shown and hidden together. Both start shown, the
		// placeholder hidden, until setHasContent(false) is called.
		emptyView.setView(recyclerView, footerView);
	}

	/**
	 * 设置是否有数据 模式
	 * 
	 * @param hasContent
	 *            是否有内容
	 */
	public void setHasContent(boolean hasContent) {
		if (hasContent) {
			emptyView.showContent();
		} else {
			emptyView.showEmpty();
		}
	}

	/**
	 * 关闭下拉刷新
	 */
	public void stopRefreshing() {
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * 获得recyclerview
	 * 
	 * @return recyclerview
	 */
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	/**
	 * 设置底部状态
	 * 
	 * @param footerStatus
	 *            底部状态
	 */
	public void setFooterStatus(int footerStatus) {
		// Uses the same codes as RefreshFooterView.setStatus: 1 loading, 2 have more, 3 no more.
		// No adapter is involved here, and nothing is rebound.
		footerView.setStatus(footerStatus);
	}

	/**
	 * 设置下拉刷新监听
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setOnRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public boolean loadMoreEnabled = true;

	public void setLoadMoreEnabled(boolean enabled) {
		// Only stores the flag; unlike the newer view, the footer's state is left as it is.
		loadMoreEnabled = enabled;
	}

	public void setRefreshing(boolean refreshing) {
		// Shows or hides the refresh spinner from code; stopRefreshing is the same as passing
		// false.
		swipeRefreshLayout.setRefreshing(refreshing);
	}

	/**
	 * 下拉刷新事件监听器
	 */
	public interface RefreshListener {
		/**
		 * 下拉刷新
		 */
		void onRefresh();
		/**
		 * 加载更多
		 */
		void onLoadMore();
	}

}
