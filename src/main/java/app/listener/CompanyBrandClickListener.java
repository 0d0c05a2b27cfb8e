/*
 * Opens the brand list for one company when its view is clicked, passing the company name and
 * province code as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ApiClient;

import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.BrandListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class CompanyBrandClickListener implements View.OnClickListener {

  public final SearchCompanyDetailActivity activity;
  /**
   * Captured at construction, so every click uses the company bound when the listener was created.
   */
  public final CompanyDO company;

  public CompanyBrandClickListener(SearchCompanyDetailActivity searchCompanyDetailActivity,
      CompanyDO companyDO
  ) {
    this.activity = searchCompanyDetailActivity;
    this.company = companyDO;
  }

  @Override
  public void onClick(View v) {
    // Goes through the activity's own activity field, which both builds the intent and starts
    // BrandListActivity.
    SearchCompanyDetailActivity detailActivity = activity.activity;
    Intent intent = ApiClient.newIntentWithExtra(detailActivity, BrandListActivity.class, "extra_company_name", company.company_name);
    intent.putExtra("extra_province_code", company.province_code);
    detailActivity.startActivity(intent);
  }
}
