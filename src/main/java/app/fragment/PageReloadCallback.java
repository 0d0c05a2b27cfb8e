/*
 * Applies a search reply to the fragment in the same way as the load callback. The refresh
 * indicator and loading dialog are always ended first. A non-null page then updates the adapter,
 * the count label and the markers. A failure shows the given message as a long toast; after a
 * failed load-more the next one asks for the same page again.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MapInfoPageDO;

import app.LoginManager;
import app.common.AppUtils;
import app.common.loading.LoadingDialog;
import app.common.helper.AppUtil;

public class PageReloadCallback implements Api.Callback {
    public final NearbySearchFragment owner;

    public final LoadingDialog dialog;

    public final boolean append;

    public PageReloadCallback(NearbySearchFragment nearbySearchFragment, LoadingDialog loadingDialog, boolean append) {
        this.owner = nearbySearchFragment;
        this.dialog = loadingDialog;
        this.append = append;
    }

    @Override
    public void OnSuccess(Object result) {
        MapInfoPageDO mapInfoPageDO = (MapInfoPageDO) result;
        // Runs before the null check, so even a null result ends the loading state.
        this.owner.recyclerView.stopRefreshing();
        this.dialog.dismiss();
        if (mapInfoPageDO != null) {
            this.owner.recyclerView.setLoadMoreEnabled(true);
            if (this.append) {
                // 新数据追加到列表尾部
                NearbySearchFragment.PoiAdapter adapter = this.owner.poiAdapter;
                // When append is true, the new items go after the existing ones;
                // otherwise the adapter's data is replaced.
                adapter.dataList.addAll(mapInfoPageDO.list);
                adapter.notifyDataSetChanged();
            } else {
                this.owner.poiAdapter.setData(mapInfoPageDO.list);
            }

            if (LoginManager.isMember()) {
                // For 30 loaded of 200 total, members see 30 / 200, review mode shows 30, and
                // non-members see 30 / *.
                this.owner.totalSizeText.setText(this.owner.poiAdapter.getCount() + " / " + mapInfoPageDO.count);
                if (AppUtil.isReviewMode()) {
                    owner.totalSizeText.setText("" + owner.poiAdapter.getCount());
                }
            } else {
                this.owner.totalSizeText.setText(this.owner.poiAdapter.getCount() + " / * ");
            }

            // Markers are redrawn from every item now in the adapter.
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
