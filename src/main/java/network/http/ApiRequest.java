/*
 * Describes one backend call and turns it into an OkHttp Request in build. Parameters are kept in
 * insertion order, and adding a name again replaces its value without moving it. For GET, the
 * parameters become query parameters and any files are ignored. For POST, they become a
 * URL-encoded form, or a multipart form once a file has been added.
 */
package network.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.core.base.util.ToastUtil;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One backend request: URL, method (1 = GET, 2 = POST), form parameters and multipart files.
 */
public class ApiRequest {
    public static final int GET = 1;
    public static final int POST = 2;

    public final String url;
    public final int method;
    public final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Each entry is {part name, File, file name}, read back by index in build.
     */
    final List<Object[]> files = new ArrayList<>();

    public ApiRequest(String url, int method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Same result as post: the default method for backend calls is POST.
     */
    public static ApiRequest create(String url) {
        return new ApiRequest(url, POST);
    }

    public static ApiRequest get(String url) {
        return new ApiRequest(url, GET);
    }

    public static ApiRequest post(String url) {
        return new ApiRequest(url, POST);
    }

    /** A null value is left out. */
    public ApiRequest addParam(String name, String value) {
        // Because null values are dropped, the form and query builders below never get a null
        // value.
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public ApiRequest addFile(String name, File file, String fileName) {
        files.add(new Object[]{name, file, fileName});
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The OkHttp request; the URL's host is mapped by ToastUtil.resolveUrl. */
    public Request build() {
        // HttpUrl.get throws IllegalArgumentException when the mapped string is not a valid http
        // or https URL.
        HttpUrl httpUrl = HttpUrl.get(ToastUtil.resolveUrl(url));
        if (method == GET) {
            // Query parameters are added to any query the URL already has, so a URL with ?a=1 plus
            // param b gives ?a=1&b=....
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            return new Request.Builder().url(query.build()).get().build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            // Parameters are written first, then the files in the order added, each with type
            // application/octet-stream.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                multipart.addFormDataPart((String) f[0], (String) f[2],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[1]));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(httpUrl).post(body).build();
    }

    /**
     * Same as build, and a fresh Request is made on each call.
     */
    public Request prepare() {
        return build();
    }
}
