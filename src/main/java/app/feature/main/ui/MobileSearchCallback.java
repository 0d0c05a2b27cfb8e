package app.feature.main.ui;

import com.jallavio.huoyancha.ui.FindActivity;

/**
 * One page of FindActivity's mobile search; handled like the company search.
 */
public class MobileSearchCallback extends CompanySearchCallback {

    public MobileSearchCallback(FindActivity activity, boolean isRefresh) {
        super(activity, isRefresh);
    }
}
