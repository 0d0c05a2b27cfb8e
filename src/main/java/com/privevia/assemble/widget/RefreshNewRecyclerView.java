/*
 * Pull-to-refresh list whose footer row lives inside the adapter and shows loading, a
 * tap-to-load-more button, or the end of the list. Swipe and scroll events go to library listeners
 * built with this view. Further pages are requested through refreshListener.onLoadMore, either
 * from loadMore or from a footer tap wired in setAdapter. The adapter's footerStatus is the shared
 * state: 2 allows a load, 1 marks one in flight, and 3 marks the end, and setFooterStatus redraws
 * after each change.
 */
package com.privevia.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.assemble.base.adapter.ViewHolder;
import lib.assemble.base.widget.RefreshNewRecyclerRefreshListener;
import lib.assemble.base.widget.RefreshNewRecyclerScrollListener;

import com.jallavio.huoyancha.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 下拉刷新，上拉加载更多/点击加载更多
 *
 */
public class RefreshNewRecyclerView extends LinearLayout {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EmptyView emptyView;

    public RecyclerRefreshListener refreshListener;

    public LoadMoreAdapter adapter;

    public int[] scrollOffsets;
    public int lastStatus;
    public int lastPosition = RecyclerView.NO_POSITION;

    public RefreshNewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.bm_layout_refresh_new_recyclerview, this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new RefreshNewRecyclerScrollListener(this));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshNewRecyclerRefreshListener(this));
        emptyView = (EmptyView)findViewById(R.id.emptyView);
        // The recycler becomes the content view and stays shown, the placeholder hidden, until
        // setHasContent(false) is called.
        emptyView.setView(recyclerView);
    }

    /**
     * 设置是否有数据 模式
     *
     * @param hasContent 是否有内容
     */
    public void setHasContent(boolean hasContent) {
        if (hasContent) {
            emptyView.showContent();
        } else {
            emptyView.showEmpty();
        }
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public <T> void setAdapter(LoadMoreAdapter<T> adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        // The adapter has already switched the footer to loading before this runs, so if no
        // refresh listener is set yet, the footer stays on loading and no request goes out.
        adapter.footerClickListener = new LoadMoreAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick() {
                if (refreshListener != null)
                    refreshListener.onLoadMore();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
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
     * @param footerStatus 底部状态
     */
    public void setFooterStatus(int footerStatus) {
        if (adapter != null) {
            adapter.footerStatus = footerStatus;
            // Rebinds every row, not only the footer, because the footer reads footerStatus only
            // when it is bound.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置下拉刷新监听
     *
     * @param listener 监听器
     */
    public void setOnRefreshListener(RecyclerRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Only loadMore reads this flag; a footer tap still reaches onLoadMore while it is false.
     */
    public boolean loadMoreEnabled = true;

    /** Asks for the next page when the footer says there is more: the footer shows loading. */
    public void loadMore() {
        // The status check refuses a request while one is in flight (1) or after the end (3). For
        // example, two quick calls see 2 and then 1, so only the first one calls onLoadMore.
        if (loadMoreEnabled && adapter != null && adapter.footerStatus == 2 && refreshListener != null) {
            // Set before calling out, so a call made from inside onLoadMore is already refused.
            setFooterStatus(1);
            refreshListener.onLoadMore();
        }
    }

    /** Enabling it also turns a loading footer back to have more, so the next page can be asked for. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Only status 1 is reset; 3 stays as it is, so a list that reached its end is not
        // reopened.
        if (enabled && adapter != null && adapter.footerStatus == 1) {
            setFooterStatus(2);
        }
    }

    /**
     * Declares no members of its own, so any implementation is simply a RecyclerRefreshListener
     * that setOnRefreshListener accepts.
     */
    public interface OnRefreshListener extends RecyclerRefreshListener {
    }

    /**
     * 下拉刷新事件监听器
     */
    public interface RecyclerRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();
    }

    /**
     * 内部的Adapter
     */
    public abstract static class LoadMoreAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Set by RefreshNewRecyclerView.setAdapter; while it is null, taps on the footer's
         * have-more layout do nothing.
         */
        public OnFooterClickListener footerClickListener;
        /**
         * Data rows only; the footer is not stored here, so each data row's adapter position
         * equals its index in this list.
         */
        public List<T> items = new ArrayList<>();
        /**
         * 1 loading, 2 have more, 3 no more, and 4 hides only the no-more layout, leaving the
         * other two as last bound. Starts at 2 so the first page can ask for more.
         */
        public int footerStatus = 2;

        public LoadMoreAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 获得item的 layout id
         */
        public abstract @LayoutRes int getItemLayoutId();

        /**
         * 绑定item内容
         */
        public abstract void bindItemView(ViewHolder holder, int position);
        /**
         * 追加数据列表
         *
         * @param items 数据列表项
         */
        public void appendItems(Collection<T> items) {
            // orig is the index of the first new row: 10 rows plus 5 new ones notify the range 10
            // to 14, and the footer moves to position 15.
            int orig = this.items.size();
            // The parameter shadows the field, so items.size() below counts only the added rows;
            // nothing is notified when addAll adds nothing.
            if (this.items.addAll(items)) {
                notifyItemRangeInserted(orig, items.size());
            }
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Type 1 is the footer holder made in onCreateViewHolder.
            if (holder.itemType == 1) {
                View loadingView = holder.getView(R.id.layout_loading);
                View haveMoreView = holder.getView(R.id.layout_have_more);
                // A new listener is set on each bind. The tap marks loading and rebinds before
                // calling out, so the footer shows loading at once.
                haveMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerStatus = 1;
                            notifyDataSetChanged();
                            footerClickListener.onFooterClick();

                        }
                    }
                });
                View noMoreView = holder.getView(R.id.layout_no_more);

                switch (footerStatus) {
                    case 1:
                        noMoreView.setVisibility(VISIBLE);
                        loadingView.setVisibility(View.VISIBLE);
                        haveMoreView.setVisibility(View.GONE);
                        noMoreView.setVisibility(View.GONE);
                        break;
                    case 2:
                        noMoreView.setVisibility(VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        haveMoreView.setVisibility(View.VISIBLE);
                        noMoreView.setVisibility(View.GONE);
                        break;
                    case 3:
                        loadingView.setVisibility(View.GONE);
                        haveMoreView.setVisibility(View.GONE);
                        noMoreView.setVisibility(View.VISIBLE);
                        break;
                    // Leaves loading and have-more as this recycled holder last showed them.
                    case 4:
                        noMoreView.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Data rows receive their adapter position, which is also their index in items.
                bindItemView(holder, position);
            }
        }

        /**
         * 设置数据项
         *
         * @param items 数据项
         */
        public void setItems(@Nullable Collection<T> items) {
            // null keeps the current rows instead of clearing them; pass an empty collection to
            // clear.
            if (items == null) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Plus one for the footer, so an empty list still has one row.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // True only at position items.size(); with 3 items, position 3 is the footer, and
            // every other row keeps the default view type 0.
            if ((position + 1) == (items.size() + 1)) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        public LayoutInflater inflater;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            ViewHolder viewHolder;
            if (viewType == 1) {
                // Reuses the footer layout, so the ids that onBindViewHolder looks up are present.
                view = inflater.inflate(R.layout.bm_layout_refresh_footer, parent, false);
                viewHolder = new ViewHolder(view, 1);
            } else {
                view = inflater.inflate(getItemLayoutId(), parent, false);
                viewHolder = new ViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
            // Any non-empty payload skips the bind, so only notifications without a payload redraw
            // a row.
            if (payloads.isEmpty())
                onBindViewHolder(holder, position);
        }

        public interface OnFooterClickListener {
            void onFooterClick();
        }
    }

    /**
     * Load-more adapter with the hook names the screens use: a subclass overrides one layout hook
     * and one bind hook; the defaults pass on to the next name.
     */
    public static class RefreshAdapter<T> extends LoadMoreAdapter<T> {
        public Context context;
        /**
         * dataList and data point to the same list object as items, so a change made through any
         * one name shows in the others.
         */
        public final List<T> dataList = items;
        public final List<T> data = items;

        public RefreshAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getItemLayoutId() {
            // Chains to getLayoutId and then getLayoutResId, which returns 0 unless a subclass
            // overrides one link; overriding an earlier link skips the later ones.
            return getLayoutId();
        }

        public int getLayoutId() {
            return getLayoutResId();
        }

        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void bindItemView(ViewHolder holder, int position) {
            // Chains through bindItem and onBindItem to bindView, which does nothing unless
            // overridden.
            bindItem(holder, position);
        }

        public void bindItem(ViewHolder holder, int position) {
            onBindItem(holder, position);
        }

        public void onBindItem(ViewHolder holder, int position) {
            bindView(holder, position);
        }

        public void bindView(ViewHolder holder, int position) {
        }

        /** Number of rows without the footer. */
        public int getDataSize() {
            return items.size();
        }

        public int getDataCount() {
            return items.size();
        }

        public int getCount() {
            return items.size();
        }

        public void setData(Collection<T> list) {
            // Goes through setItems, so a null list is ignored, not cleared.
            setItems(list);
        }

        public void setDataList(Collection<T> list) {
            setItems(list);
        }

        public void addData(Collection<T> list) {
            appendItems(list);
        }

        public void addItems(Collection<T> list) {
            appendItems(list);
        }

        public void addDataAtTop(Collection<T> list) {
            // Inserts ahead of every row: 2 new rows on top of 5 move the old rows to indices 2 to
            // 6, the range 0 to 1 is notified, and the footer stays last.
            if (items.addAll(0, list)) {
                notifyItemRangeInserted(0, list.size());
            }
        }
    }

    /**
     * Adds nothing to RefreshAdapter; it is another name for the same adapter.
     */
    public static class RecyclerAdapter<T> extends RefreshAdapter<T> {
        public RecyclerAdapter(Context context) {
            super(context);
        }
    }

    /**
     * Adds nothing to RefreshAdapter; it is another name for the same adapter.
     */
    public static class DataAdapter<T> extends RefreshAdapter<T> {
        public DataAdapter(Context context) {
            super(context);
        }
    }
}
