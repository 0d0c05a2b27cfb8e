/*
 * Routes taps on the settings profile entry: logged-in users go to PersonalInfoActivity, others
 * see a toast asking them to log in and are sent to the login screen through LoginLauncher.
 */
package app.listener;

import android.view.View;

import app.common.AppUtils;
import app.excel.LoginLauncher;
import lib.core.base.util.ToastUtil;

import com.privevia.user.login.ui.PersonalInfoActivity;
import com.jallavio.huoyancha.ui.SettingActivity;

public class SettingProfileClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingProfileClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isLoggedIn()) {
            PersonalInfoActivity.launch(activity.activity);
        } else {
            ToastUtil.showToast("请先登录");
            LoginLauncher.launchLogin(activity.activity, null);
        }
    }
}
