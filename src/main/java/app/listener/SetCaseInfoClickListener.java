/*
 * Opens the case info list for one company, passing the company name and province code captured at
 * construction.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;
import com.jallavio.huoyancha.ui.SetCaseInfoListActivity;

public class SetCaseInfoClickListener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;
    private final CompanyDO company;

    public SetCaseInfoClickListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the detail activity's activity field rather than the stored
        // reference.
        SearchCompanyDetailActivity detailActivity = activity.activity;
        Intent intent = new Intent(detailActivity, SetCaseInfoListActivity.class);
        // These are the same two extra keys that CourtOpenNoticeClickListener uses. Their values
        // come from the CompanyDO given to the constructor.
        intent.putExtra("extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        detailActivity.startActivity(intent);
    }

}
