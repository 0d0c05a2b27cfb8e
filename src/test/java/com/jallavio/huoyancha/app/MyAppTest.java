package com.jallavio.huoyancha.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import testing.Backend;

import app.common.AppUtils;
import app.crash.CrashHandler;
import lib.base.account.prefs.PrefsManager;
import lib.base.kit.config.AppConfig;
import net.http.setup.HttpClientConfig;
import network.http.NetworkReportInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void onCreateSetsUpHttpPreferencesAndContext() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.appContext);
        assertSame(app, AppConfig.context);
        // initHttp takes its timeout in seconds, so 180 000 ms here means 180 seconds were passed.
        assertEquals(180_000, HttpClientConfig.client.readTimeoutMillis());
        // The reporting interceptor must be the first interceptor on the shared client.
        assertTrue(HttpClientConfig.client.interceptors().get(0) instanceof NetworkReportInterceptor);
        assertNotNull(PrefsManager.preferences);
        assertFalse(PrefsManager.preferences.getBoolean("key_agree_privacy_policy", false));
    }

    @Test
    public void uncaughtExceptionIsReportedThenHandedOn() {
        Backend.start();
        Throwable[] handedOn = new Throwable[1];
        CrashHandler handler = CrashHandler.instance;
        // Replaces the next handler in the chain, so the test receives the exception instead of
        // the runtime's default handler.
        handler.defaultHandler = (t, e) -> handedOn[0] = e;
        RuntimeException boom = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), boom);
        assertSame(boom, handedOn[0]);
        // the stored report is removed only once the backend took it
        assertNull(AppUtils.getPref("sp_name_crash_info", "sp_key_crash_info", null));
    }
}
