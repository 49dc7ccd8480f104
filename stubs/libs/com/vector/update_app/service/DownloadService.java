package com.vector.update_app.service;

import java.io.File;

/**
 * Part of the AppUpdate stand-in (com.vector.update_app): only the download callback of the library's
 * download service; UpdateAppManager downloads through the app's HttpManager.
 */
public class DownloadService {

    /** Download events, on the main thread. */
    public interface DownloadCallback {
        void onStart();

        /** progress: 0 to 1; totalSize in bytes. */
        void onProgress(float progress, long totalSize);

        /** The size in bytes, once known. */
        void setMax(long totalSize);

        /** Return true to have the APK installed. */
        boolean onFinish(File file);

        /** Asked before installing; return true when the callback has installed the APK itself. */
        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }
}
