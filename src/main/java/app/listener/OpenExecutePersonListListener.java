/*
 * Opens ExecutePersonListActivity for the company on the detail page. The company's name and
 * province code travel as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ApiClient;
import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.ExecutePersonListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

/**
 * 查看被执行人单击监听器
 *
 */
public class OpenExecutePersonListListener implements View.OnClickListener {
  public final SearchCompanyDetailActivity activity;

  public final CompanyDO company;

  public OpenExecutePersonListListener(
      SearchCompanyDetailActivity activity,
      CompanyDO company) {
    this.activity = activity;
    this.company = company;
  }

  @Override
  public void onClick(View v) {
    // The screen is started from activity.activity. The company must be non-null, since its fields
    // are read here. The name goes to createIntent under extra_company_name.
    SearchCompanyDetailActivity context = activity.activity;
    CompanyDO company = this.company;
    Intent intent = ApiClient.createIntent(context, ExecutePersonListActivity.class,
        "extra_company_name", company.company_name);
    intent.putExtra("extra_province_code",
        company.province_code);
    context.startActivity(intent);
  }
}
