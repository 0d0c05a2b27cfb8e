// Stand-in for the app's backend (test/run helper, not app code): the CMS family — the app
// configuration API (/index.php/Admin/Config/api?package=..&key=appConfig) and the CMS web pages
// (privacy policy, agreements, invite rules) opened in the app's web view. Paths match any case.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class CmsHandler {
    private final Store store;

    CmsHandler(BackendServer server) {
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("/index.php/admin/config/api", r -> {
            String key = r.str("key").isEmpty() ? "appConfig" : r.str("key");
            JSONObject cfg = store.config.getJSONObject(key);
            if (cfg == null || r.str("package").isEmpty()) throw Req.fail("配置不存在");
            JSONObject out = new JSONObject(true);
            for (String k : cfg.keySet()) out.put(k, store.url(cfg.getString(k)));
            return out;
        });
        routes.put("/index.php/home/index/page.html", r -> {
            JSONArray page = store.config.getJSONObject("pages").getJSONArray(r.str("id"));
            String title = page == null ? "页面不存在" : page.getString(0), body = page == null ? "" : page.getString(1);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + body + "</p></body></html>";
            return new BackendServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
