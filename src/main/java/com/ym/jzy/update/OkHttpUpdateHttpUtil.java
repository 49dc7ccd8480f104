/*
 * Implements the update library's HttpManager over one shared OkHttpClient. asyncGet sends a GET
 * with the params as query parameters and hands back the body text; download streams the response
 * into path/fileName and reports the fraction done. Both enqueue their call, so every callback
 * except download's onBefore runs on an OkHttp worker thread, not the main thread. Connection
 * failures, non-2xx statuses and I/O errors all reach onError as a message string.
 */
package com.ym.jzy.update;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update library's HttpManager over OkHttp: the version check as a GET, and the APK download
 * with progress. Callbacks come on OkHttp's threads.
 */
public class OkHttpUpdateHttpUtil implements HttpManager {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // and before any callback runs.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // getMessage may be null; String.valueOf passes the text "null" instead of a null
                // reference.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the response and frees its connection on every path,
                // including when onResponse throws.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callBack.onResponse(r.body().string());
                    } else {
                        // A non-2xx status reports, for example, "HTTP 404", and its body is never
                        // read.
                        callBack.onError("HTTP " + r.code());
                    }
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        final File file = new File(path, fileName);
        // onBefore runs on the caller's thread, before the request is queued.
        callback.onBefore();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        callback.onError("HTTP " + r.code());
                        return;
                    }
                    ResponseBody body = r.body();
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, only the final onResponse.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    // The result of mkdirs is not checked; a directory that cannot be made shows
                    // up as the FileOutputStream's IOException, which goes to onError.
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // The fraction runs from 0 to 1: after 4096 of 16384 bytes it is
                                // 0.25, passed together with the total size.
                                callback.onProgress((float) done / total, total);
                            }
                        }
                    }
                    // Runs only after both streams are closed, so the file is fully written when
                    // the callback receives it.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
