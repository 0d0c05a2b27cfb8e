/*
 * Opens the court open notice list for one company, using the company name and province code
 * captured when the listener was built.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.CourtOpenNoticeListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class CourtOpenNoticeClickListener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;
    private final CompanyDO company;

    public CourtOpenNoticeClickListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The intent is built and started from the detail activity's own activity field, not from
        // the stored reference directly.
        SearchCompanyDetailActivity detailActivity = activity.activity;
        Intent intent = new Intent(detailActivity, CourtOpenNoticeListActivity.class);
        // SetCaseInfoClickListener sends the same two extra keys. The values come from the
        // CompanyDO passed at construction, not from the current screen.
        intent.putExtra("extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        detailActivity.startActivity(intent);
    }

}
