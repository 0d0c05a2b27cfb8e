// Stand-in for the app's backend (test/run helper, not app code). The real backend cannot be had,
// so this small server on the JDK's HTTP server answers every path the app calls with data computed
// from stubs/data. The client maps all its hosts to this one base URL, so dispatch is by path only.
// Envelope: {"code":200,"msg":"success","data":...}; any other code is a failure (7 = logged in elsewhere).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    static final int OK = 200;

    /** One endpoint: returns the data of a success envelope or throws Req.Fail. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final FileHandler files;

    private BackendServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(dataDir, baseUrl());
        new HuoyanchaHandler(this).register(routes);
        new BasetuokeHandler(this).register(routes);
        new UserHandler(this).register(routes);
        new CmsHandler(this).register(routes);
        files = new FileHandler(this);
        http.createContext("/", this::serve);
        http.start();
        log("[backend] listening on " + baseUrl() + " data " + dataDir.toAbsolutePath());
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = a free port) with the data in stubs/data. */
    public static BackendServer start(int port) {
        return start(port, Path.of(System.getProperty("backend.data", "stubs/data")));
    }

    public static BackendServer start(int port, Path dataDir) {
        try {
            return new BackendServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** Test hook: the track types received for this phone, oldest first. */
    public synchronized java.util.List<String> trackTypes(String phone) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.alibaba.fastjson.JSONObject t : store.tracks) if (phone.equals(t.getString("user_phone"))) out.add(t.getString("track_type"));
        return out;
    }

    static void log(String s) {
        System.out.println(s);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                files.serve(ex);
                return;
            }
            Route route = routes.get(path);
            if (route == null) route = routes.get(path.toLowerCase());
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int code = OK;
            String msg = "success";
            Object data = null;
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    data = route.handle(r);
                }
            } catch (Req.Fail f) {
                code = f.code;
                msg = f.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器错误: " + e;
            }
            if (data instanceof Raw raw) {
                send(ex, 200, raw.type, raw.body);
                return;
            }
            JSONObject env = new JSONObject(true);
            env.put("code", code);
            env.put("msg", msg);
            env.put("data", data);
            byte[] body = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=utf-8", body);
        }
    }

    /** A non-envelope answer (CMS web pages). */
    record Raw(String type, byte[] body) {
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl() + " (Ctrl-C stops)");
        Thread.currentThread().join();
    }
}
