package com.vector.update_app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppUpdate's UpdateAppManager (com.vector.update_app), written from the app's calls:
 * asks the update URL through the app's HttpManager, lets the app's UpdateCallback parse the answer
 * and reports hasNewApp or noNewApp; download() fetches the APK through the HttpManager into the
 * app's cache directory, reports progress and opens the installer. Callbacks run on the main thread.
 */
public class UpdateAppManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private HttpManager httpManager;
    private String updateUrl;
    private Map<String, String> params = new HashMap<>();
    private ExceptionHandler exceptionHandler;
    private UpdateAppBean updateApp;

    public void checkNewApp(UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                main.post(() -> {
                    UpdateAppBean bean = null;
                    try {
                        bean = callback.parseJson(result);
                    } catch (Exception e) {
                        handle(e);
                    }
                    if (bean != null && bean.isUpdate()) {
                        updateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                    callback.onAfter();
                });
            }

            @Override
            public void onError(String error) {
                main.post(() -> {
                    callback.noNewApp(error);
                    callback.onAfter();
                });
            }
        };
        httpManager.asyncGet(updateUrl, params, answer);
    }

    /** Downloads and installs the new APK without reporting. */
    public void download() {
        download(null);
    }

    /**
     * Downloads the APK of the bean given to hasNewApp. When callback is given, it hears each step and
     * decides through onFinish and onInstallAppAndAppOnForeground whether this manager installs.
     */
    public void download(DownloadService.DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        httpManager.download(url, activity.getCacheDir().getAbsolutePath(), name.isEmpty() ? "update.apk" : name,
                new HttpManager.FileCallback() {
                    private boolean maxSent;

                    @Override
                    public void onBefore() {
                        main.post(() -> {
                            if (callback != null) callback.onStart();
                        });
                    }

                    @Override
                    public void onProgress(float progress, long totalSize) {
                        main.post(() -> {
                            if (callback == null) return;
                            if (!maxSent) {
                                maxSent = true;
                                callback.setMax(totalSize);
                            }
                            callback.onProgress(progress, totalSize);
                        });
                    }

                    @Override
                    public void onResponse(File file) {
                        main.post(() -> {
                            if (callback == null
                                    || callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                                AppUpdateUtils.installApp(activity, file);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        main.post(() -> {
                            if (callback != null) callback.onError(error);
                        });
                    }
                });
    }

    private void handle(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private final UpdateAppManager manager = new UpdateAppManager();

        public Builder setActivity(Activity activity) {
            manager.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            manager.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            manager.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            manager.params = params;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            manager.exceptionHandler = handler;
            return this;
        }

        /** Not used: the app asks for GET (false), the only way this stand-in checks. */
        public Builder setPost(boolean post) {
            return this;
        }

        /** Not used: it colours the library's own update dialog, which this stand-in does not have. */
        public Builder setThemeColor(int color) {
            return this;
        }

        /** Not used, as setThemeColor: the app shows its own dialog from hasNewApp. */
        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            return this;
        }

        public UpdateAppManager build() {
            return manager;
        }
    }
}
