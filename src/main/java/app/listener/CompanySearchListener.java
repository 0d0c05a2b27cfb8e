/*
 * Holds the CompanySearchActivity so it can be registered as a
 * SelectFinanceFragment.FinanceListener; no callback body is declared here.
 */
package app.listener;

import app.filter.select.SelectFinanceFragment;

import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class CompanySearchListener implements SelectFinanceFragment.FinanceListener {
    public final CompanySearchActivity activity;

    public CompanySearchListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

}
