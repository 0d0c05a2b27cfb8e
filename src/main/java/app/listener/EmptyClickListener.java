/*
 * Click handler that does nothing when clicked; the activity given to its constructor is not kept.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(SearchCompanyDetailActivity activity) {

    }

    @Override
    public void onClick(View v) {
        // 不做任何事
    }
}
