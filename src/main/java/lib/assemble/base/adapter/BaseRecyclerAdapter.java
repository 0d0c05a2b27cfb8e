/*
 * RecyclerView adapter with one item list that dataList, items, data and list all point to, so
 * every name reads and changes the same items. Rows are inflated from getLayoutId, which defaults
 * to getItemLayoutId. Binding passes down a chain: onBindViewHolder, bindItem, onBindItem, onBind,
 * bindItemView, bindView, bindData and finally convert. A subclass may override any one link, and
 * the chain stops there unless it calls super. Every change calls notifyDataSetChanged, which
 * redraws all rows.
 */
package lib.assemble.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: inflates the row layout, keeps the items and calls the subclass's bind hook.
 * A subclass overrides one layout hook and one bind hook; the defaults pass on to the next name.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public final List<T> dataList = new ArrayList<>();
    public final List<T> items = dataList;
    public final List<T> data = dataList;
    public final List<T> list = dataList;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        // 0 names no layout, so a subclass that overrides neither layout hook fails when a row is
        // inflated.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent with attachToRoot false, so the row gets the parent's layout params while
        // RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(ViewHolder holder, int position) {
        onBind(holder, position);
    }

    public void onBind(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    public void bindItemView(ViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(ViewHolder holder, int position) {
        bindData(holder, position);
    }

    public void bindData(ViewHolder holder, int position) {
        convert(holder, position);
    }

    public void convert(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** Replaces the items. */
    public void setData(List<T> newItems) {
        dataList.clear();
        // Null clears the list instead of keeping the old items.
        if (newItems != null) {
            dataList.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Appends items. */
    public void addData(List<T> more) {
        // Null appends nothing but still refreshes.
        if (more != null) {
            dataList.addAll(more);
        }
        notifyDataSetChanged();
    }

    /**
     * These aliases all delegate to setData or addData.
     */
    public void setDataList(List<T> newItems) { setData(newItems); }
    public void setItems(List<T> newItems) { setData(newItems); }
    public void setList(List<T> newItems) { setData(newItems); }
    public void resetList(List<T> newItems) { setData(newItems); }
    public void appendItems(List<T> more) { addData(more); }
    public void appendList(List<T> more) { addData(more); }
    public void addItems(List<T> more) { addData(more); }
    public void addList(List<T> more) { addData(more); }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException.
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
