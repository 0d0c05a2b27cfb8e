/*
 * Date selection callback for CompanySearchActivity that only holds the activity and declares no
 * methods of its own.
 */
package app.listener;

import app.filter.select.OpenDateFragment;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class CompanySearchNoopCallback implements OpenDateFragment.DateSelectionCallback {
  public final CompanySearchActivity activity;

  public CompanySearchNoopCallback(CompanySearchActivity activity) {
    this.activity = activity;
  }
}
