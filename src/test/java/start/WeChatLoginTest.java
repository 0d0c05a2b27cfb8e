package start;

import static org.junit.Assert.assertTrue;

import com.jallavio.cloud_keyuan.wxapi.WXEntryActivity;
import com.privevia.user.login.ui.LoginWXActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.LoginManager;
import testing.Backend;

/** WeChat login: the code WeChat returns to WXEntryActivity is exchanged for an openid, which logs in and closes the WeChat login screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void authCodeLogsIn() {
        LoginManager.logout();
        Login.server.baseUrl();
        LoginWXActivity screen = Robolectric.setupActivity(LoginWXActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);
        assertTrue(Backend.idleUntil(() -> LoginManager.isLoggedIn() && "WECHAT".equals(LoginManager.getUser().getLogin_type())));
        assertTrue(screen.isFinishing());
    }
}
