/*
 * Receives one page of company search results and updates the search screen. It shows the total
 * count, puts the rows into the adapter, stops refreshing, picks the footer state and dismisses
 * the loading dialog.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ESPageCompanyGongshangDO;
import com.jallavio.huoyancha.ui.SearchCompanyActivity;

public class CompanySearchCallback implements Api.Callback<ESPageCompanyGongshangDO> {
    public final SearchCompanyActivity activity;
    public final boolean refresh;

    public CompanySearchCallback(SearchCompanyActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void OnSuccess(ESPageCompanyGongshangDO result) {
        SearchCompanyActivity activity=this.activity;
        activity.refreshView.setHasContent(true);
        activity.countView.setText(String.valueOf(result.totalSize));
        // A total of exactly 10000 is shown as "10000+"; any other total, such as 9999, is shown
        // as it is.
        if(result.totalSize == 10000) {
            activity.countView.setText(result.totalSize + "+");
        }
        // refresh true appends this page to the rows already loaded; false replaces them.
        if(refresh) {
            activity.adapter.addItems(result.list);
        }
        else {
            activity.adapter.setItems(result.list);
        }
        activity.refreshView.stopRefreshing();
        // Footer status 3 once the adapter holds at least totalSize rows, otherwise 2. For
        // example, 40 loaded of 45 gives 2.
        if(activity.adapter.getItemCount() >= result.totalSize) {
            activity.refreshView.setFooterStatus(3);
        }
        else {
            activity.refreshView.setFooterStatus(2);
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFial(int code, String msg) {
        SearchCompanyActivity activity=this.activity;
        activity.refreshView.setHasContent(false);
        activity.loadingDialog.dismiss();
        activity.refreshView.stopRefreshing();
    }
}
