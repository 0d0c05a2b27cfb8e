/*
 * Filter callback for CompanySearchActivity that only holds the activity and declares no methods
 * of its own.
 */
package app.listener;

import app.filter.select.RealMoneyFragment;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

/**
 * 企业列表内筛选回调
 *
 */
public class CompanySearchNoopListener implements RealMoneyFragment.FilterCallback {
  public final CompanySearchActivity activity;

  public CompanySearchNoopListener(CompanySearchActivity activity) {
    this.activity = activity;
  }
}
