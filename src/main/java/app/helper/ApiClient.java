package app.helper;

import network.http.ApiRequest;

/**
 * Small helpers the screens and the HTTP layer share.
 */
public class ApiClient {

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Adds a value and its page number to a request. */
    public static void addParams(ApiRequest request, String key, String value, int page, String pageKey) {
        request.addParam(key, value);
        request.addParam(pageKey, String.valueOf(page));
    }

    public static ApiRequest createRequest(String baseUrl, String path) {
        return ApiRequest.create(baseUrl + path);
    }
}
