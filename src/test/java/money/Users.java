package money;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import app.LoginManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Signs a phone in on the stand-in (SMS code route) and keeps the user as the app does after login. */
final class Users {
    static UserDO login(BackendServer server, String phone) throws Exception {
        post(server, "/user/sendSmsCode", "phone", phone);
        String data = post(server, "/user/loginBySms", "phone", phone, "code", server.lastSmsCode(phone));
        UserDO user = JSON.parseObject(data, UserDO.class);
        LoginManager.saveUser(user);
        return user;
    }

    /** A form POST to the stand-in; returns the envelope's data as JSON. */
    static String post(BackendServer server, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response res = new OkHttpClient().newCall(req).execute()) {
            return JSON.parseObject(res.body().string()).getString("data");
        }
    }
}
