/*
 * Opens the license list for the company shown on the detail screen, passing its name and province
 * code to LicenseListActivity as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.LicenseListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class LicenseClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;

    public LicenseClickListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // 查看公司的许可列表
        SearchCompanyDetailActivity context = activity.activity;
        // activity.activity is the context that builds and starts the intent.
        Intent intent = new Intent(context, LicenseListActivity.class);
        // The finance and stock freeze listeners use the same extra keys; a rename must be matched
        // wherever they are read.
        intent.putExtra("extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        context.startActivity(intent);
    }
}
