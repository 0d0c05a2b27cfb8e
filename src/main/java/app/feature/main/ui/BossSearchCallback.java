package app.feature.main.ui;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * One page of FindActivity's boss search; handled like the company search.
 */
public class BossSearchCallback extends CompanySearchCallback {

    public BossSearchCallback(FindActivity activity, boolean isRefresh) {
        super(activity, isRefresh);
    }
}
