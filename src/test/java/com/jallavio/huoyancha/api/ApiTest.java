package com.jallavio.huoyancha.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import lib.core.base.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** Api's own methods against the backend stand-in: answers arrive on the main thread, failures reach onFial. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /** What a callback saw: data or code/msg, and whether it ran on the main thread. */
    static class Seen<T> implements Api.Callback<T> {
        T data;
        Integer code;
        String msg;
        boolean onMain;

        public void OnSuccess(T data) {
            this.data = data;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            // code doubles as the done flag for await, so success also sets it, to 200.
            code = 200;
        }

        public void onFial(int code, String msg) {
            this.code = code;
            this.msg = msg;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        Seen<T> await() throws InterruptedException {
            // Gives up after 10 seconds without failing itself. The test then fails on its own
            // assertions, for example on null data.
            for (long end = System.currentTimeMillis() + 10_000; code == null && System.currentTimeMillis() < end; ) {
                // Runs the work posted to the paused main looper, so callbacks posted there can
                // run.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Before
    public void start() {
        Backend.start();
    }

    @After
    public void stop() {
        ToastUtil.baseUrl = null;
    }

    @Test
    public void successDeliversDataOnTheMainThread() throws Exception {
        Seen<VipPriceDO> seen = new Seen<>();
        new Api().fetchVipPrice(seen);
        seen.await();
        assertTrue(seen.data.vip_1_year.nowPrice > 0);
        assertTrue(seen.onMain);
    }

    @Test
    public void failureEnvelopeReachesOnFail() throws Exception {
        Seen<Object> seen = new Seen<>();
        new Api().contactUs("123", "1", "王", "想要数据", seen);
        seen.await();
        assertEquals(Integer.valueOf(500), seen.code);
        assertEquals("请输入正确的手机号", seen.msg);
        assertTrue(seen.onMain);
    }

    @Test
    public void httpErrorAndUnreachableHostReachOnFail() throws Exception {
        ToastUtil.baseUrl += "/nowhere";
        Seen<FilterParamsDO> httpError = new Seen<>();
        new Api().fetchFilterParams(httpError);
        assertEquals(Integer.valueOf(-1), httpError.await().code);
        assertTrue(httpError.msg.contains("404"));

        // Port 1 on loopback normally refuses connections, so the call fails before any answer and
        // is still delivered with code -1.
        ToastUtil.baseUrl = "http://127.0.0.1:1";
        Seen<FilterParamsDO> unreachable = new Seen<>();
        new Api().fetchFilterParams(unreachable);
        assertEquals(Integer.valueOf(-1), unreachable.await().code);
        assertTrue(unreachable.onMain);
    }

    @Test
    public void urlMappingKeepsThePathAndLeavesOtherHosts() {
        ToastUtil.baseUrl = "http://127.0.0.1:9/";
        // The host part is replaced by baseUrl while the path and query are kept. buildUrl maps an
        // https URL the same way.
        assertEquals("http://127.0.0.1:9/user/feedback?a=1", ToastUtil.resolveUrl("http://api.app.example/user/feedback?a=1"));
        assertEquals("http://127.0.0.1:9/user/fetchUserInfo", ToastUtil.buildUrl("https://api.example/user/fetchUserInfo"));
        // A host that is not a backend host passes through unchanged.
        assertEquals("http://other.example/x", ToastUtil.resolveUrl("http://other.example/x"));
        ToastUtil.baseUrl = null;
        // With baseUrl null, no mapping happens.
        assertEquals("http://api.example/x", ToastUtil.resolveUrl("http://api.example/x"));
    }
}
