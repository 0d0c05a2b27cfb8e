package home;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.LoginManager;

/** Signs a phone in at the stand-in's SMS login route and keeps the user the way the app does. */
final class TestLogin {

    static UserDO login(BackendServer server, String phone) throws Exception {
        post(server, "/user/sendSmsCode", "phone", phone);
        String data = post(server, "/user/loginBySms", "phone", phone, "code", server.lastSmsCode(phone));
        UserDO user = JSON.parseObject(data, UserDO.class);
        LoginManager.saveUser(user);
        return user;
    }

    static String post(BackendServer server, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getString("data");
        }
    }
}
