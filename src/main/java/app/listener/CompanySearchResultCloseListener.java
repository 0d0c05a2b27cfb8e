/*
 * Click handler that ends the CompanySearchResultActivity passed to its constructor by calling
 * finish, closing the search results screen.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.CompanySearchResultActivity;

public class CompanySearchResultCloseListener implements View.OnClickListener {
    public final CompanySearchResultActivity activity;

    public CompanySearchResultCloseListener(CompanySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
