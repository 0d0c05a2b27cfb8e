package net.http.setup;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import network.http.NetworkReportInterceptor;
import okhttp3.OkHttpClient;

/**
 * One-time set-up of the shared OkHttp client every request runs on.
 */
public class HttpClientConfig {
    public static OkHttpClient client;
    public static boolean debug;

    /**
     * @param timeout connect, read and write timeout in seconds
     */
    public static void initHttp(Context context, boolean debug, int timeout) {
        HttpClientConfig.debug = debug;
        client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new NetworkReportInterceptor(context))
                .build();
    }
}
