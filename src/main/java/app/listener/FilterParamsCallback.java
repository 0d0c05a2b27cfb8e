/*
 * Fills every company search filter from one FilterParamsDO response. It first stores the response
 * on the activity, then hands each list to its filter object, refreshes adapters that already
 * exist, and builds the option sets for the multi-select and two-option views. A failed request
 * closes the search screen.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ContactDO;
import com.jallavio.huoyancha.api.CopyRightParentDO;
import com.jallavio.huoyancha.api.FilterParamsDO;
import com.jallavio.huoyancha.api.OpenStatusDO;
import com.jallavio.huoyancha.api.SocialParentDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.MoreSelectView;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

import lib.core.base.util.ToastUtil;

import java.util.ArrayList;

public class FilterParamsCallback implements Api.Callback<FilterParamsDO> {

    private final CompanySearchActivity activity;

    public FilterParamsCallback(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(FilterParamsDO response) {
        // The progress presenter is dismissed first, so it closes even if a later step throws.
        activity.presenter.dismiss();
        // This must come before the steps below, because several of them read
        // activity.filterParams rather than response. After this line both are the same object.
        activity.filterParams = response;
        // 省市信息
        activity.cityFilter.provinces=response.listCity;
        // Each list is stored on its filter either way, but setItems runs only if that filter's
        // adapter has already been created.
        if (activity.cityFilter.provinceAdapter != null)
            activity.cityFilter.provinceAdapter.setItems(activity.cityFilter.provinces);
        // 企业类型
        activity.companyTypeFilter.companyTypes=activity.filterParams.listCompanyType;
        if (activity.companyTypeFilter.companyTypeAdapter != null)
            activity.companyTypeFilter.companyTypeAdapter.setItems(activity.companyTypeFilter.companyTypes);
        // 注册资金
        activity.regMoneyFilter.rmbList = response.listRegMoneyRMB;
        // The money and date filters receive their RMB and dollar or start and end lists with no
        // adapter refresh here.
        activity.regMoneyFilter.dollorList= response.listRegMoneyDollor;
        // 实缴资金
        activity.realMoneyFilter.rmbData = response.listRealMoneyRMB;
        activity.realMoneyFilter.dollorData= response.listRealMoneyDollor;
        // 成立日期
        activity.openDateFilter.startDates= response.listOpenDateStart;
        activity.openDateFilter.endDates= response.listOpenDateEnd;
        // 融资信息
        activity.financeFilter.finances=response.financeInformationList;
        if(activity.financeFilter.financeAdapter!=null){
            activity.financeFilter.financeAdapter.setItems(activity.financeFilter.finances);
        }
        // 牌照信息
        activity.licenseFilter.licenses = activity.filterParams.licenseList;
        if (activity.licenseFilter.licenseAdapter != null) {
            activity.licenseFilter.licenseAdapter.setItems(activity.licenseFilter.licenses);
        }

        // Contact options keep the server's desc as the label and value as the selection value, in
        // response order.
        ArrayList<MoreSelectView.Item> itemList = new ArrayList<>();
        for (ContactDO item : activity.filterParams.listContact) {
            itemList.add(new MoreSelectView.Item(item.desc, item.value));
        }
        activity.contactSelectView.setData(itemList);

        ArrayList<MoreSelectView.Item> itemList2 = new ArrayList<>();
        for (OpenStatusDO item : activity.filterParams.listOpenStatus) {
            // Open status entries supply the same open_status string as both label and value.
            itemList2.add(new MoreSelectView.Item(item.open_status, item.open_status));
        }
        activity.openStatusSelectView.setData(itemList2);

        // Each two-option view is built from exactly the first two listHave entries, in that
        // order. A listHave with fewer than two entries throws IndexOutOfBoundsException, and the
        // views after it are left unset.
        CopyRightParentDO insuredData = activity.filterParams.insured;
        activity.insuredSelectView.setOptions(new SingleSelectView.SelectItem(insuredData.listHave.get(0).desc, insuredData.listHave.get(0).value),
                new SingleSelectView.SelectItem(insuredData.listHave.get(1).desc, insuredData.listHave.get(1).value));

        CopyRightParentDO brandData = activity.filterParams.brand;
        activity.brandSelectView.setOptions(new SingleSelectView.SelectItem(brandData.listHave.get(0).desc, brandData.listHave.get(0).value),
                new SingleSelectView.SelectItem(brandData.listHave.get(1).desc, brandData.listHave.get(1).value));

        CopyRightParentDO patentData = activity.filterParams.patent;
        activity.patentSelectView.setOptions(new SingleSelectView.SelectItem(patentData.listHave.get(0).desc, patentData.listHave.get(0).value),
                new SingleSelectView.SelectItem(patentData.listHave.get(1).desc, patentData.listHave.get(1).value));

        CopyRightParentDO icpData = activity.filterParams.websiteRecords;
        activity.icpSelectView.setOptions(new SingleSelectView.SelectItem(icpData.listHave.get(0).desc, icpData.listHave.get(0).value),
                new SingleSelectView.SelectItem(icpData.listHave.get(1).desc, icpData.listHave.get(1).value));

        CopyRightParentDO softwareCopyrightData = activity.filterParams.software_copyright;
        activity.softwareCopyrightSelectView.setOptions(new SingleSelectView.SelectItem(softwareCopyrightData.listHave.get(0).desc, softwareCopyrightData.listHave.get(0).value),
                new SingleSelectView.SelectItem(softwareCopyrightData.listHave.get(1).desc, softwareCopyrightData.listHave.get(1).value));

        CopyRightParentDO productCopyrightData = activity.filterParams.productionCopyright;
        activity.productCopyrightSelectView.setOptions(new SingleSelectView.SelectItem(productCopyrightData.listHave.get(0).desc, productCopyrightData.listHave.get(0).value),
                new SingleSelectView.SelectItem(productCopyrightData.listHave.get(1).desc, productCopyrightData.listHave.get(1).value));

        // The app, web, microblog and official-account options follow the same two-entry pattern,
        // but they read from SocialParentDO.
        SocialParentDO appData = activity.filterParams.app;
        activity.appSelectView.setOptions(new SingleSelectView.SelectItem(appData.listHave.get(0).desc, appData.listHave.get(0).value),
                new SingleSelectView.SelectItem(appData.listHave.get(1).desc, appData.listHave.get(1).value));

        SocialParentDO webData = activity.filterParams.web;
        activity.webSelectView.setOptions(new SingleSelectView.SelectItem(webData.listHave.get(0).desc, webData.listHave.get(0).value),
                new SingleSelectView.SelectItem(webData.listHave.get(1).desc, webData.listHave.get(1).value));

        SocialParentDO weiboData = activity.filterParams.microblog;
        activity.weiboSelectView.setOptions(new SingleSelectView.SelectItem(weiboData.listHave.get(0).desc, weiboData.listHave.get(0).value),
                new SingleSelectView.SelectItem(weiboData.listHave.get(1).desc, weiboData.listHave.get(1).value));

        SocialParentDO wechatData = activity.filterParams.wXOfficialAccounts;
        activity.wechatSelectView.setOptions(new SingleSelectView.SelectItem(wechatData.listHave.get(0).desc, wechatData.listHave.get(0).value),
                new SingleSelectView.SelectItem(wechatData.listHave.get(1).desc, wechatData.listHave.get(1).value));
    }

    /**
     * On failure the presenter is dismissed and the server message shown, then the search screen
     * is finished, since the filters cannot be filled.
     */
    @Override
    public void onFial(int errorCode, String msg) {
        activity.presenter.dismiss();
        ToastUtil.show(msg);
        activity.finish();
    }

}
