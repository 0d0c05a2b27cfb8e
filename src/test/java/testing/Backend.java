package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import backend.BackendServer;
import backend.VipHook;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.function.BooleanSupplier;

import app.LoginManager;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import lib.core.base.util.ToastUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Starts the backend stand-in once, points the app's URL setting at it, and waits on the main looper. */
public final class Backend {
    static BackendServer server;

    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        ToastUtil.baseUrl = server.baseUrl();
        // FileProvider keeps the file roots of the first test's data directory in a static cache.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Signs a phone in at the stand-in's SMS login and keeps the user as the app does; VIP only by this test hook. */
    public static UserDO login(String phone, boolean vip) throws Exception {
        BackendServer server = start();
        if (vip) {
            VipHook.makeVip(server, phone);
        }
        post("/user/sendSmsCode", "phone", phone);
        UserDO user = JSON.parseObject(post("/user/loginBySms", "phone", phone, "code", server.lastSmsCode(phone)), UserDO.class);
        LoginManager.saveUser(user);
        return user;
    }

    /** A form POST to the stand-in; returns the envelope's data as JSON. */
    public static String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(start().baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getString("data");
        }
    }

    /** Runs the main looper until done is true, for at most 10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
