/*
 * Registered-capital callback for CompanySearchActivity that only holds the activity and declares
 * no methods of its own.
 */
package app.listener;

import app.filter.select.RegMoneyFilterFragment;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class CompanySearchNoopHandler implements RegMoneyFilterFragment.RegMoneyCallback {
  public final CompanySearchActivity activity;

  public CompanySearchNoopHandler(CompanySearchActivity activity) {
    this.activity = activity;
  }
}
