/*
 * Receives the WeChat SDK's callbacks for a login request. onCreate and onNewIntent hand the
 * current intent to the SDK, and the SDK calls back onResp. A successful authorization response
 * has its code exchanged at the oauth2 access_token endpoint through HttpRequester, and the
 * activity finishes either way. The static AuthHandler gets the reply as message 1, parses the
 * token fields from its "result" string and passes them to UserManager. Each onCreate replaces the
 * static handler, so a request is sent with the handler created most recently.
 */
package com.jallavio.cloud_keyuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import common.app.config.WxConfig;
import net.http.request.HttpRequester;
import common.app.service.user.UserManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    public static AuthHandler authHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check. The API object must exist before
        // handleIntent is called below.
        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID, false);
        authHandler = new AuthHandler(this);

        // An exception from a malformed launch intent is only printed. onResp is then not reached,
        // so finish() is not called and the activity stays open.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery instead of the first launch
        // intent.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onResp(BaseResp resp) {
        // Only an authorization response with ERR_OK starts the token request. Other response
        // types and error codes go straight to finish().
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast depends on the COMMAND_SENDAUTH check above.
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            String code = sendAuthResp.code;
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", WxConfig.APP_ID, WxConfig.APP_SECRET, code);
            // The message code 1 must match the case in AuthHandler.handleMessage, or the reply is
            // dropped by the default branch.
            HttpRequester.send(authHandler, url, 1);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }



    /**
     * Keeps the parsed token fields on the handler itself, so they stay readable through the
     * static authHandler after the activity finishes.
     */
    public static class AuthHandler extends Handler {
        public String openId;
        public String accessToken;
        public String refreshToken;
        public String scope;

        public AuthHandler(WXEntryActivity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle msgBundle = msg.getData();
                    try {
                        // A missing key or non-JSON text throws JSONException, which is logged.
                        // Fields assigned before the failure keep their new values, and saveWxAuth
                        // is not called.
                        JSONObject json = new JSONObject(msgBundle.getString("result"));
                        openId = json.getString("openid");
                        accessToken = json.getString("access_token");
                        refreshToken = json.getString("refresh_token");
                        scope = json.getString("scope");
                        UserManager.getInstance().saveWxAuth(openId, accessToken, refreshToken, scope);
                    } catch (JSONException e) {
                        Log.e("cloud_keyuan.WXEntryActivity", e.getMessage());
                    }
                    break;
                // Message codes other than 1 are ignored.
                default:
                    break;
            }
        }
    }
}
