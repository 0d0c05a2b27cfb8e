/*
 * Closes the finance list screen by finishing FinanceListActivity when the attached view is
 * clicked.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.FinanceListActivity;

public class FinanceListCloseClickListener implements View.OnClickListener {

    private final FinanceListActivity activity;

    public FinanceListCloseClickListener(com.jallavio.huoyancha.ui.FinanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls finish directly, so nothing is saved first.
        activity.finish();
    }

}
