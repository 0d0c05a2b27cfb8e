/*
 * Checks that WeChat's payment callback reaches the app. The class name WeChat addresses, the
 * package name followed by .wxapi.WXPayEntryActivity, must resolve through the manifest to
 * WXPayEntryActivity. A cancelled response must then produce a toast and finish the screen.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.jallavio.cloud_keyuan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's pay answer arrives at <app id>.wxapi.WXPayEntryActivity; a cancelled payment is told as such and nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    @Test
    public void cancelledPaymentReachesPayEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent fromWeChat = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        // getActivityInfo throws when no such component is declared, so resolving it proves the
        // entry exists, and targetActivity shows that it is an alias.
        ActivityInfo entry = app.getPackageManager().getActivityInfo(fromWeChat.getComponent(), 0);
        assertEquals(WXPayEntryActivity.class.getName(), entry.targetActivity);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The response is handed straight to onResp, as the SDK's handler would deliver it.
        pay.onResp(resp);
        assertEquals("您已取消付款!", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }
}
