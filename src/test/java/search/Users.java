package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.privevia.user.api.domain.UserDO;

import app.LoginManager;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Test helpers: sign a phone in at the stand-in's SMS login (VIP only by test code), tap a list row. */
final class Users {

    static UserDO login(BackendServer server, String phone, boolean vip) throws Exception {
        post(server, "/user/sendSmsCode", "phone", phone);
        String data = post(server, "/user/loginBySms", "phone", phone, "code", server.lastSmsCode(phone));
        if (vip) {
            server.makeVip(phone);
            post(server, "/user/sendSmsCode", "phone", phone);
            data = post(server, "/user/loginBySms", "phone", phone, "code", server.lastSmsCode(phone));
        }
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

    /** Lays the list out and taps view id of row position. */
    static void tapRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** FileProvider keeps each authority's roots statically; every Robolectric test has a new data dir. */
    static void forgetFileRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
