/*
 * Receives the WeChat SDK's payment callbacks. The launch intent or a new intent goes to
 * handleIntent, and onResp shows a toast for the result. It then returns the raw errCode under
 * "wx_key_pay_result" with RESULT_OK and finishes. A response of any other type finishes with
 * RESULT_CANCELED and no extra.
 */
package com.jallavio.cloud_keyuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import common.app.config.WxConfig;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID, false);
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
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is success and -2 is the user cancelling. Every other code, including
            // other negative values, gets the generic error toast.
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

            } else if (resp.errCode == -2) {
                Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            }
            Intent i = new Intent();
            // The caller receives the code itself, so it can tell success, cancel and failure
            // apart without relying on the toast.
            i.putExtra("wx_key_pay_result", resp.errCode);
            setResult(Activity.RESULT_OK, i);
            finish();
        } else {
            // A non-payment response still closes the activity, so it never stays open after a
            // callback.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }

}
