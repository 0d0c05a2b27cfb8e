package com.jallavio.huoyancha.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import java.io.File;
import java.nio.file.Files;

import lib.core.base.util.ToastUtil;
import net.download.DownloadListener;
import net.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Api's own methods against a small local server: answers arrive on the main thread, failures reach onFial. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    HttpServer server;
    String couponBody;

    /** What a callback saw: data or code/msg, and whether it ran on the main thread. */
    static class Seen<T> implements Api.Callback<T> {
        T data;
        Integer code;
        String msg;
        boolean onMain;

        public void OnSuccess(T data) {
            this.data = data;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            code = 200;
        }

        public void onFial(int code, String msg) {
            this.code = code;
            this.msg = msg;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        Seen<T> await() throws InterruptedException {
            for (long end = System.currentTimeMillis() + 10_000; code == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/huoyancha/fetchUserVipPriceV2", 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"vip_1_year\":{\"originalPrice\":398,\"nowPrice\":198}}}");
        reply("/huoyancha/useCoupon", 200, "{\"code\":7,\"msg\":\"优惠码不正确\",\"data\":null}");
        reply("/basetuoke/fetchConpanySearchParam", 500, "oops");
        reply("/files/export.xls", 200, "xls");
        server.start();
        ToastUtil.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void reply(String path, int status, String body) {
        server.createContext(path, ex -> {
            if (path.endsWith("useCoupon")) {
                couponBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
        ToastUtil.baseUrl = null;
    }

    @Test
    public void successDeliversDataOnTheMainThread() throws Exception {
        Seen<VipPriceDO> seen = new Seen<>();
        new Api().fetchVipPrice(seen);
        seen.await();
        assertEquals(198, seen.data.vip_1_year.nowPrice, 0.001);
        assertTrue(seen.onMain);
    }

    @Test
    public void failureEnvelopeReachesOnFail() throws Exception {
        Seen<CouponDO> seen = new Seen<>();
        new Api().fetchCoupon("A1", seen);
        seen.await();
        assertEquals(Integer.valueOf(7), seen.code);
        assertEquals("优惠码不正确", seen.msg);
        assertEquals("code=A1", couponBody);
        assertTrue(seen.onMain);
    }

    @Test
    public void httpErrorAndUnreachableHostReachOnFail() throws Exception {
        Seen<FilterParamsDO> httpError = new Seen<>();
        new Api().fetchFilterParams(httpError);
        assertEquals(Integer.valueOf(-1), httpError.await().code);
        assertTrue(httpError.msg.contains("500"));

        ToastUtil.baseUrl = "http://127.0.0.1:1";
        Seen<FilterParamsDO> unreachable = new Seen<>();
        new Api().fetchFilterParams(unreachable);
        assertEquals(Integer.valueOf(-1), unreachable.await().code);
        assertTrue(unreachable.onMain);
    }

    @Test
    public void urlMappingKeepsThePathAndLeavesOtherHosts() {
        ToastUtil.baseUrl = "http://127.0.0.1:9/";
        assertEquals("http://127.0.0.1:9/user/feedback?a=1", ToastUtil.resolveUrl("http://api.app.example/user/feedback?a=1"));
        assertEquals("http://127.0.0.1:9/user/fetchUserInfo", ToastUtil.buildUrl("https://api.example/user/fetchUserInfo"));
        assertEquals("http://other.example/x", ToastUtil.resolveUrl("http://other.example/x"));
        ToastUtil.baseUrl = null;
        assertEquals("http://api.example/x", ToastUtil.resolveUrl("http://api.example/x"));
    }

    @Test
    public void downloadWritesTheFileAndReportsOnTheMainThread() throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "api-test-export.xls");
        File[] done = new File[1];
        DownloadManager.getInstance().download("http://api.example/files/export.xls", file, new DownloadListener() {
            @Override
            public void onDownloaded(File f) {
                done[0] = Looper.myLooper() == Looper.getMainLooper() ? f : null;
            }
        });
        for (long end = System.currentTimeMillis() + 10_000; done[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("xls", new String(Files.readAllBytes(done[0].toPath()), StandardCharsets.UTF_8));
    }
}
