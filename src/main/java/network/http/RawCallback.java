/*
 * Receives an untyped result: headers with the raw ResponseBody on success, otherwise an
 * HttpException or the failed ApiRequest.
 */
package network.http;

import com.privevia.network.http.HttpException;

import java.util.Map;

import okhttp3.ResponseBody;

public interface RawCallback {
    public void onSuccess(Map<String, String> headers, ResponseBody body);

    public void onHttpException(HttpException exception);

    public void onRequestFailed(ApiRequest request);
}
