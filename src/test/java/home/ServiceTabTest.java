/*
 * Loads the app configuration through AppConfigRequester against the test backend, then hosts
 * ServiceFragment, opens the first service and checks ServiceDetailActivity's phone, WeChat and
 * chat actions. The configuration must arrive first, because the detail actions use its
 * company_service_phone value, expected here as 400-800-0000, both for the dial URI and for the
 * copied text.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.BotChatActivity;
import com.jallavio.huoyancha.ui.ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.config.ConfigManager;
import app.config.AppConfigRequester;
import app.filter.select.ServiceFragment;
import lib.core.base.util.ToastUtil;
import lib.core.config.loader.AppConfigErrorListener;
import lib.core.config.loader.AppConfigResponseListener;
import network.http.ApiRequest;
import testing.Backend;

/** The 服务 tab opens a service's detail; its phone, WeChat and chat actions use the configured number. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Test
    public void serviceDetailActions() {
        Backend.start();
        AppConfigRequester requester = new AppConfigRequester();
        ApiRequest config = new ApiRequest(ToastUtil.resolveUrl("http://cms.service-host.example/index.php/Admin/Config/api"), 1);
        config.addParam("package", "com.jallavio.huoyancha");
        config.addParam("key", "appConfig");
        requester.request(config, new AppConfigResponseListener(requester), new AppConfigErrorListener(requester));
        // The requester fills ConfigManager asynchronously, so the test waits until the phone
        // entry is non-empty before anything reads it.
        assertTrue(Backend.idleUntil(() -> !ConfigManager.getConfig("company_service_phone").isEmpty()));

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceFragment services = new ServiceFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, services).commitNow();
        // This wait is not asserted. If no row ever appears, the click on the next line fails on a
        // null view instead.
        Backend.idleUntil(() -> main.findViewById(R.id.rl_item) != null);
        // One row per entry in titles.
        assertEquals(services.titles.length, services.adapter.getItemCount());
        main.findViewById(R.id.rl_item).performClick();
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built from that intent below. This keeps any extras the fragment put on it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), open.getComponent().getClassName());

        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, open).setup().get();
        assertEquals(5, ((LinearLayout) detail.findViewById(R.id.ll_service_detail)).getChildCount());
        detail.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the configured phone number loaded at the start of the test.
        assertEquals("tel:400-800-0000", dial.getDataString());
        detail.findViewById(R.id.tv_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat action copies the same configured number and then starts an intent aimed at
        // the package checked on the next line.
        assertEquals("400-800-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
        detail.findViewById(R.id.tv_chat).performClick();
        // The chat action opens BotChatActivity.
        assertEquals(BotChatActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
