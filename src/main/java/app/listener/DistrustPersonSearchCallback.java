/*
 * Applies one page of distrust-person search results to SearchDistrustPersonActivity. On success
 * it shows the total count, adds or replaces the adapter's rows depending on the refreshing flag
 * given at construction, stops the refresh spinner, sets the footer status and closes the loading
 * dialog. On failure it marks the list as having no content and tears down the same progress
 * indicators.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyDistrustPersonDO;
import com.jallavio.huoyancha.ui.SearchDistrustPersonActivity;

public class DistrustPersonSearchCallback implements Api.Callback {
    public final SearchDistrustPersonActivity activity;
    public final boolean refreshing;
    public DistrustPersonSearchCallback(SearchDistrustPersonActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void OnSuccess(Object data) {
        ESPageCompanyDistrustPersonDO companyDistrustPersonDO = (ESPageCompanyDistrustPersonDO) data;
        activity.refreshLayout.setHasContent(true);
        activity.countView.setText(
                String.valueOf(companyDistrustPersonDO.totalSize));
        // True appends this page's rows after the ones already shown; false replaces the whole
        // list with this page.
        if (refreshing) {
            activity.adapter.addData(companyDistrustPersonDO.list);
        } else {
            activity.adapter.setData(companyDistrustPersonDO.list);
        }
        activity.refreshLayout.stopRefreshing();
        // Compares rows held against the server total: 40 rows with totalSize 40 gives footer
        // status 3, while 20 of 40 gives status 2.
        if (activity.adapter.getItemCount() >= companyDistrustPersonDO.totalSize) {
            activity.refreshLayout.setFooterStatus(3);
        } else {
            activity.refreshLayout.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
        activity.emptyDescView.setVisibility(View.GONE);
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.refreshLayout.setHasContent(false);
        activity.loadingDialog.dismiss();
        activity.refreshLayout.stopRefreshing();
        activity.emptyDescView.setVisibility(View.GONE);
    }
}
