package net.download;

import java.io.File;

/**
 * Progress and result of DownloadManager.download, on the main thread; implementers override the names they use.
 */
public interface DownloadListener {
    default void onProgress(long done, long total, boolean finished) {
    }

    default void onDownloaded(File file) {
        onSuccess(file);
    }

    default void onSuccess(File file) {
    }

    default void onError(Exception e) {
        onFailure(e);
    }

    default void onFailure(Exception e) {
    }
}
