package mapmob;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.LoginManager;
import backend.BackendServer;
import testing.Backend;

/** A test user signed in by SMS code on the stand-in and kept by the app's LoginManager. */
final class Session {

    static UserDO login(String phone, boolean vip) throws Exception {
        BackendServer server = Backend.start();
        if (vip) {
            server.makeVip(phone);
        }
        post(server, "/user/sendSmsCode", "phone=" + phone);
        String body = post(server, "/user/loginBySms", "phone=" + phone + "&code=" + server.lastSmsCode(phone));
        UserDO user = JSON.parseObject(body).getObject("data", UserDO.class);
        LoginManager.saveUser(user);
        return user;
    }

    static String post(BackendServer server, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
