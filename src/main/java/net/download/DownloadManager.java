/*
 * Downloads a URL into a file and reports progress and the outcome to a DownloadListener on the
 * main thread. download only queues a DownloadTask on a single-thread executor, so downloads run
 * one at a time in the order asked. Each task streams the response body into the file and posts a
 * progress report after every read. It ends with one completed report followed by onDownloaded, or
 * with onError if anything throws.
 */
package net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lib.core.base.util.ToastUtil;
import net.http.setup.HttpClientConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file on a background executor and reports to a DownloadListener on the main thread.
 */
public class DownloadManager {
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls cannot make
     * two instances.
     */
    static DownloadManager instance;

    public final Executor executor = Executors.newSingleThreadExecutor();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url, File file, DownloadListener listener) {
        executor.execute(new DownloadTask(url, file, listener));
    }

    public class DownloadTask implements Runnable {
        final String url;
        final File file;
        final DownloadListener listener;

        public DownloadTask(String url, File file, DownloadListener listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Uses the shared client when it is set up, otherwise a new client with OkHttp's
            // defaults for this download.
            OkHttpClient client = HttpClientConfig.client != null ? HttpClientConfig.client : new OkHttpClient();
            // The URL goes through ToastUtil.resolveUrl first, the same host mapping that
            // ApiRequest.build uses.
            Request request = new Request.Builder().url(ToastUtil.resolveUrl(url)).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, so listeners can get a
                // total of -1.
                long total = response.body().contentLength();
                long done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done keeps changing, so its current value is copied into a final local
                        // that the posted lambda can capture.
                        long d = done;
                        mainHandler.post(() -> listener.onProgress(d, total, false));
                    }
                }
                // Posting progress with finished true and then onDownloaded in one runnable keeps
                // the two in order after all earlier progress posts.
                long d = done;
                mainHandler.post(() -> {
                    listener.onProgress(d, total, true);
                    listener.onDownloaded(file);
                });
            } catch (Exception e) {
                // Every failure reaches onError, including the IOException thrown above for a
                // non-2xx status such as "HTTP 404".
                mainHandler.post(() -> listener.onError(e));
            }
        }
    }
}
