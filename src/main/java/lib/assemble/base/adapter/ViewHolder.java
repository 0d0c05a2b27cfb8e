/*
 * Caches row views, so repeated getView calls on a recycled row skip findViewById; itemType is
 * only stored here.
 */
package lib.assemble.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row holder that finds and caches the row's views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public int itemType;
    /**
     * Keys are view ids; an id not found caches null, so it is searched again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder(View itemView, int itemType) {
        super(itemView);
        this.itemType = itemType;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
