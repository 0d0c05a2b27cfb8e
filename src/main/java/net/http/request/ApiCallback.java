package net.http.request;

import com.privevia.network.api.smart.ApiResult;

/**
 * Result of HttpRequester.request, called on the main thread.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);

    void onResult(ApiResult<T> result);
}
