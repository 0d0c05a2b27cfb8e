package com.jallavio.huoyancha.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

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
        assertEquals(180_000, HttpClientConfig.client.readTimeoutMillis());
        assertTrue(HttpClientConfig.client.interceptors().get(0) instanceof NetworkReportInterceptor);
        assertNotNull(PrefsManager.preferences);
        assertFalse(PrefsManager.preferences.getBoolean("key_agree_privacy_policy", false));
    }
}
