/*
 * Swaps between the result list and the map on each click, so that exactly one of them is shown
 * afterwards.
 */
package app.fragment;

import android.view.View;

public class ToggleVisibilityListener implements View.OnClickListener {
    public final NearbySearchFragment owner;

    public ToggleVisibilityListener(NearbySearchFragment nearbySearchFragment) {
        this.owner = nearbySearchFragment;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE, so the hidden view keeps its layout space instead of collapsing.
        if (this.owner.recyclerView.getVisibility() == View.VISIBLE) {
            // 当前显示
            // 隐藏列表，显示地图
            this.owner.recyclerView.setVisibility(View.INVISIBLE);
            this.owner.mapView.setVisibility(View.VISIBLE);
        } else {
            // 当前影藏
            // 影藏地图,显示列表
            this.owner.recyclerView.setVisibility(View.VISIBLE);
            this.owner.mapView.setVisibility(View.INVISIBLE);
        }
    }
}
