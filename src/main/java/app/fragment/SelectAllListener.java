/*
 * Copies a select-all checkbox state onto every item in the adapter's list, overwriting individual
 * choices.
 */
package app.fragment;

import android.widget.CompoundButton;

import com.jallavio.huoyancha.api.MapInfoPageDO;

import java.util.Iterator;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final NearbySearchFragment owner;

    public SelectAllListener(NearbySearchFragment nearbySearchFragment) {
        this.owner = nearbySearchFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
        Iterator iterator = this.owner.poiAdapter.dataList.iterator();

        while (iterator.hasNext()) {
            ((MapInfoPageDO.MapInfoDO) iterator.next()).isSelect = isSelect;
        }

        // The rows are redrawn and the selection count recomputed only after every flag is set, so
        // both reflect the new state.
        this.owner.poiAdapter.notifyDataSetChanged();
        this.owner.poiAdapter.updateSelectCount();
    }
}
