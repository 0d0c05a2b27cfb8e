/*
 * Handles the reply to a nearby search. It always stops the refresh indicator and dismisses the
 * loading dialog first. On a non-null page it updates the adapter, the count label and the map
 * markers. A failure shows the supplied message as a long toast; after a failed load-more the
 * next one asks for the same page again.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MapInfoPageDO;

import app.LoginManager;
import app.common.AppUtils;
import app.common.loading.LoadingDialog;
import app.common.helper.AppUtil;

public class PageLoadCallback implements Api.Callback {
    public final NearbySearchFragment owner;

    public final LoadingDialog dialog;

    public final boolean append;

    public PageLoadCallback(NearbySearchFragment nearbySearchFragment, LoadingDialog loadingDialog, boolean append) {
        this.owner = nearbySearchFragment;
        this.dialog = loadingDialog;
        this.append = append;
    }

    @Override
    public void OnSuccess(Object result) {
        MapInfoPageDO mapInfoPageDO = (MapInfoPageDO) result;
        // Both are cleared before the null check, so a null result leaves the list unchanged but
        // still ends the loading state.
        this.owner.recyclerView.stopRefreshing();
        this.dialog.dismiss();
        if (mapInfoPageDO != null) {
            this.owner.recyclerView.setLoadMoreEnabled(true);
            if (this.append) {
                // 新数据追加到列表尾部
                NearbySearchFragment.PoiAdapter adapter = this.owner.poiAdapter;
                // With append set, the new page is added after the rows already
                // loaded; otherwise setData replaces the list.
                adapter.dataList.addAll(mapInfoPageDO.list);
                adapter.notifyDataSetChanged();
            } else {
                this.owner.poiAdapter.setData(mapInfoPageDO.list);
            }

            if (LoginManager.isMember()) {
                // Members see loaded versus total, such as 20 / 135; review mode cuts this to 20,
                // and non-members get 20 / *.
                this.owner.totalSizeText.setText(this.owner.poiAdapter.getCount() + " / " + mapInfoPageDO.count);
                if (AppUtil.isReviewMode()) {
                    owner.totalSizeText.setText("" + owner.poiAdapter.getCount());
                }
            } else {
                this.owner.totalSizeText.setText(this.owner.poiAdapter.getCount() + " / * ");
            }

            // Markers are rebuilt from the whole adapter list, not only from the page just
            // received.
            NearbySearchFragment.addMarkers(this.owner, this.owner.poiAdapter.dataList);
        }
    }

    @Override
    public void onFial(int i, String s) {
        this.owner.recyclerView.stopRefreshing();
        this.dialog.dismiss();
        if (this.append) {
            // The next load-more asks for the page that failed again.
            this.owner.pageNum--;
            this.owner.recyclerView.setLoadMoreEnabled(true);
        }
        AppUtils.showLongToast(s);
    }
}
