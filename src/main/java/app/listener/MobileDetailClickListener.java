/*
 * Click handler for an item of MobileSearchDetailActivity.ChooseAdapter; it passes its stored
 * content to AppUtils.showImageShare.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.jallavio.huoyancha.ui.MobileSearchDetailActivity;

import app.common.AppUtils;

public class MobileDetailClickListener implements View.OnClickListener {


    private final MobileSearchDetailActivity.ChooseAdapter host;
    private final String content;

    public MobileDetailClickListener(MobileSearchDetailActivity.ChooseAdapter host, String content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        AppUtils.showImageShare((Activity) host.getContext(), content);
    }
}
