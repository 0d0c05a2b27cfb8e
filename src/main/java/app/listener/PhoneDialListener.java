/*
 * On click, passes the stored phone text, such as the semicolon-joined numbers from
 * CompanyDetailCallback, to AppUtils.showImageShare through the detail activity's activity field.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import app.common.AppUtils;

public class PhoneDialListener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;
    private final String phone;

    public PhoneDialListener(SearchCompanyDetailActivity activity,String phone) {
        this.activity = activity;
        this.phone =  phone;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showImageShare(activity.activity,phone);
    }
}
