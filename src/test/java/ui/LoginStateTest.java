/*
 * Saves a user through LoginManager and AppUtils and expects both classes to see that user as
 * logged in until logout or cache clearing; config values set through ConfigManager are then read
 * back through ToastUtil and AppUtil.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privevia.user.api.domain.UserDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.LoginManager;
import app.common.AppUtils;
import app.common.config.ConfigManager;
import app.common.helper.AppUtil;
import lib.core.base.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/** The login state survives in preferences until logout; config values come from one store. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void saveThenLogout() {
        UserDO user = new UserDO();
        user.id = 7;
        user.phone = "13800000000";
        user.vip = 1;
        LoginManager.saveUser(user);
        // Logging out right after the save must leave AppUtils with no user, so the save below
        // starts from a logged-out state.
        LoginManager.logout();
        assertFalse(AppUtils.isLoggedIn());
        AppUtils.saveUser(user);
        assertTrue(LoginManager.isLogin());
        // The user was saved with vip set to 1, and isMember is expected to report that user as a
        // member.
        assertTrue(LoginManager.isMember());
        assertEquals("13800000000", AppUtils.getCurrentUser().getPhone());
        AppUtils.clearUserCache();
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(AppUtils.isVipUser());
    }

    @Test
    public void configLookup() {
        Map<String, Object> config = new HashMap<>();
        config.put("txl", "1");
        config.put("service_phone", "400-800-0000");
        // review_mode is stored as the Integer 0, not a string, and isReviewMode must still read
        // it as off.
        config.put("review_mode", 0);
        ConfigManager.setConfig(config);
        assertEquals("1", ToastUtil.getConfigValue("txl"));
        assertEquals("400-800-0000", AppUtil.getServicePhone());
        assertFalse(AppUtil.isReviewMode());
        // A key that was never set gives an empty string, not null.
        assertEquals("", ToastUtil.getConfig("long_vip_show"));
    }
}
