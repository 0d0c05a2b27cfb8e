package net.http.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

import java.io.IOException;

import net.http.setup.HttpClientConfig;
import network.http.ApiRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Sends an ApiRequest on the shared OkHttp client and parses the answer with fastjson into ApiResult.
 */
public class HttpRequester {
    /** Code given to onFail when no envelope arrived (unreachable host, HTTP error, unreadable body). */
    public static final int NETWORK_ERROR = -1;

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static OkHttpClient client() {
        if (HttpClientConfig.client == null) {
            HttpClientConfig.client = new OkHttpClient();
        }
        return HttpClientConfig.client;
    }

    /** Runs in the background; the callback is called on the main thread. */
    public <T> void request(ApiRequest request, TypeReference<ApiResult<T>> type, ApiCallback<T> callback) {
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(failure(e.toString()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(parse(response, type), callback);
            }
        });
    }

    public <T> void request(String url, TypeReference<ApiResult<T>> type, ApiCallback<T> callback) {
        request(ApiRequest.create(url), type, callback);
    }

    /** Synchronous; a failure comes back as a result with code NETWORK_ERROR. */
    public <T> ApiResult<T> execute(ApiRequest request, TypeReference<ApiResult<T>> type) {
        try {
            return parse(client().newCall(request.build()).execute(), type);
        } catch (IOException e) {
            return failure(e.toString());
        }
    }

    /**
     * GET of a raw URL in the background; the body goes to handler as message what with the string "result".
     */
    public static void send(Handler handler, String url, int what) {
        client().newCall(ApiRequest.get(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = handler.obtainMessage(what);
                Bundle data = new Bundle();
                data.putString("result", response.body().string());
                message.setData(data);
                handler.sendMessage(message);
            }
        });
    }

    static <T> ApiResult<T> parse(Response response, TypeReference<ApiResult<T>> type) {
        try {
            if (!response.isSuccessful()) {
                return failure("HTTP " + response.code());
            }
            ApiResult<T> result = JSON.parseObject(response.body().string(), type);
            return result != null ? result : failure("empty answer");
        } catch (Exception e) {
            return failure(e.toString());
        } finally {
            response.close();
        }
    }

    static <T> ApiResult<T> failure(String msg) {
        ApiResult<T> result = new ApiResult<>();
        result.code = NETWORK_ERROR;
        result.msg = msg;
        return result;
    }

    static <T> void deliver(ApiResult<T> result, ApiCallback<T> callback) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result);
            if (result.isSuccess()) {
                callback.onSuccess(result.data);
            } else {
                callback.onFail(result.code, result.msg);
            }
        });
    }
}
