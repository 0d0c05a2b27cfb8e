/*
 * Click listener that starts a WeChat login. It builds an IWXAPI for the configured app id and
 * stops with a toast when WeChat is not installed. Otherwise it registers the app and sends a
 * SendAuth request for the user-info scope.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginWXActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.config.WxConfig;
import lib.core.base.util.ToastUtil;

/**
 * Asks WeChat for an authorisation; the answer comes back in WXEntryActivity.
 */
public class WxLoginClickListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public WxLoginClickListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WxConfig.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        api.registerApp(WxConfig.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the WeChat reply, so the receiving side can match it to
        // this request.
        req.state = "login";
        api.sendReq(req);
    }
}
