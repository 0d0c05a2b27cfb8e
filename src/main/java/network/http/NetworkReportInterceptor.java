/*
 * Times each OkHttp call that passes through this interceptor and, once it ends, hands the URL,
 * elapsed time, begin and end wall-clock stamps, error info and retry count to reportRequest.
 * reportRequest reads the active connection through ConnectivityManager, maps it to a numeric net
 * type (0 none, 1 wifi, 2 to 4 for 2G/3G/4G), turns that into a label and formats all the values
 * into a JSON-style record. intercept retries once when the failure message mentions an unexpected
 * end of stream. Other IOExceptions and wrapped RuntimeExceptions are reported, unless their
 * message is empty or mentions Canceled, and then rethrown.
 */
package network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;

import app.helper.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkReportInterceptor implements Interceptor {
    /**
     * Used only by reportRequest to reach the connectivity service, so it must be non-null before
     * any request is intercepted.
     */
    public Context context;

    public NetworkReportInterceptor(Context context) {
        this.context = context;
    }

    //网络号NetType定义：0无网络，1wifi,2 2G,3 3G,4 4G
    //apiurl 接口url
    //beginTime 请求开始时间
    //endTime 请求结束时间
    public final void reportRequest(String apiurl, long duration, String errno, String beginTime, String endTime, String errmsg, String repeatCount) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nw = connMgr.getActiveNetworkInfo();
        int netType = 0;

        // A missing or disconnected network leaves netType at 0, and so does a connected network
        // that is neither wifi nor mobile.
        if (nw != null && nw.isConnected()) {
            if (nw.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (nw.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (nw.getSubtype()) {
                    // Subtype 0 is the unknown subtype and is reported as no network.
                    case 0:
                        netType = 0;
                        break;
                    //2G网络
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = 2;
                        break;
                    //3G网络
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = 3;
                        break;
                    //4G网络
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = 4;
                        break;
                    // Unlisted subtypes fall back to the subtype name, so a device reporting
                    // "WCDMA" counts as 3G and any other name counts as 0.
                    default:
                        String subtypeName = nw.getSubtypeName();
                        if (!TextUtils.isEmpty(subtypeName)
                                && (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000"))) {
                            netType = 3;
                        } else {
                            netType = 0;
                        }
                        break;
                }
            }
        }

        // Turns the numeric code into the label for the record's net field, e.g. 3 becomes "3G".
        String netTypeStr = "none";
        switch (netType) {
            case 0:
                netTypeStr = "none";
                break;
            case 1:
                netTypeStr = "wifi";
                break;
            case 2:
                netTypeStr = "2G";
                break;
            case 3:
                netTypeStr = "3G";
                break;
            case 4:
                netTypeStr = "4G";
                break;
        }
        // Arguments fill the record in order: net label, url, duration in ms, errno, begin and end
        // epoch millis, error message and retry count.
        String.format("{\"net\":\"%1$s\",\"sys\":\"android\",\"url\":\"%2$s\",\"time\":\"%3$s\",\"load\":\"%4$s\",\"beginTime\":\"%5$s\",\"endTime\":\"%6$s\",\"error\":\"%7$s\",\"repeat\":\"%8$s\"}"
                , netTypeStr, apiurl, String.valueOf(duration), errno, beginTime, endTime, errmsg, repeatCount);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        // Duration comes from uptimeMillis, which wall-clock changes do not affect, while
        // beginTime and endTime are currentTimeMillis epoch stamps.
        long startTime = SystemClock.uptimeMillis();
        String beginTime = String.valueOf(System.currentTimeMillis());
        int repeatCount = 0;
        HttpUrl url = request.url();
        String apiurl = url.scheme() + "://" + url.host() + url.encodedPath();
        while (true) {
            try {
                response = chain.proceed(request);
                // Measured from before the first attempt, so a retried call's duration includes
                // the failed attempt.
                long duration = SystemClock.uptimeMillis() - startTime;
                String errno = "success";
                String errmsg = "";
                // Any non-2xx reply still gets errno "success"; only errmsg records the code, e.g.
                // "response 404".
                if (!response.isSuccessful()) {
                    errmsg = "response " + response.code();
                }
                reportRequest(apiurl, duration, errno, beginTime, String.valueOf(System.currentTimeMillis()), errmsg, String.valueOf(repeatCount));
                break;
            } catch (IOException e1) {
                String msg = e1.getMessage();
                boolean streamError = false;
                if (!TextUtils.isEmpty(msg) && msg.contains("unexpected end of stream")) {
                    streamError = true;
                }
                // 流意外结束时重试一次
                if (streamError) {
                    // The first stream error moves repeatCount from 0 to 1 and proceeds again; a
                    // second makes it 2 and falls through to report and rethrow.
                    if (++repeatCount <= 1) {
                        continue;
                    }
                }
                // Cancellations and empty messages go unreported but are still rethrown.
                if (!TextUtils.isEmpty(msg) && !msg.contains("Canceled")) {
                    reportRequest(apiurl, SystemClock.uptimeMillis() - startTime, "fail", beginTime, String.valueOf(System.currentTimeMillis()), e1.getMessage(), String.valueOf(repeatCount));
                }
                throw e1;
            } catch (RuntimeException e2) {
                // Runtime failures are never retried; callers see them as an IOException whose
                // message wraps the original text.
                IOException e1 = new IOException(ApiClient.newStringBuilder("OKHTTP3 RuntimeException \"").append(e2.getMessage()).append("\"is wrapped IOException throw").toString());
                String msg = e1.getMessage();
                if (!TextUtils.isEmpty(msg) && !msg.contains("Canceled")) {
                    reportRequest(apiurl, SystemClock.uptimeMillis() - startTime, "fail", beginTime, String.valueOf(System.currentTimeMillis()), e1.getMessage(), String.valueOf(repeatCount));
                }
                throw e1;
            }
        }
        return response;
    }

}
