package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for AppUpdate's HttpManager (com.vector.update_app): the HTTP client UpdateAppManager
 * works through, supplied by the app. Its callbacks may come on any thread; UpdateAppManager hands
 * them to the main thread.
 */
public interface HttpManager {

    /** GETs url with params as its query and reports the body as text. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** Downloads url into the file fileName in the directory path. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** Before the first byte. */
        void onBefore();

        /** progress: 0 to 1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        /** The complete file. */
        void onResponse(File file);

        void onError(String error);
    }
}
