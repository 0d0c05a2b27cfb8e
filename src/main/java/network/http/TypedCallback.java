package network.http;

import com.privevia.network.http.HttpException;

import java.util.Map;

/**
 * Like RawCallback, but success delivers a value of type T with the headers.
 */
public interface TypedCallback<T> {
    public void onSuccess(T t, Map<String, String> headers);

    public void onHttpException(HttpException exception);

    public void onRequestFailed(ApiRequest request);
}
