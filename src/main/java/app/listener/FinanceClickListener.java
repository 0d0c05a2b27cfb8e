/*
 * Opens the financing list for the company shown on the detail screen, passing the company name
 * and province code to FinanceListActivity as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.FinanceListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class FinanceClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;
    public final CompanyDO company;

    public FinanceClickListener(SearchCompanyDetailActivity activity, CompanyDO company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // 跳转至融资列表
        SearchCompanyDetailActivity context = activity.activity;
        Intent intent = new Intent(context, FinanceListActivity.class);
        // The license and stock freeze listeners use the same extra keys; a rename must be matched
        // wherever the keys are read.
        intent.putExtra("extra_company_name", company.company_name);
        intent.putExtra("extra_province_code", company.province_code);
        context.startActivity(intent);
    }
}
