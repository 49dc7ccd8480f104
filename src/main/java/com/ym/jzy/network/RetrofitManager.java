/*
 * Lazily builds one shared OkHttpClient, Retrofit and ApiService. A custom call factory sits in
 * front of the client and rewrites each outgoing request: form POST bodies and GET query strings
 * gain token, version and device fields, and the User-Agent header is replaced. The base URL is
 * read only once, when the singleton is constructed, and getService hands out that single
 * ApiService.
 */
package com.ym.jzy.network;

import android.text.TextUtils;
import android.util.Log;

import com.ym.jzy.BaseUrl;
import com.ym.jzy.Config;
import com.ym.jzy.utils.ToolUtils;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    public final String TAG = getClass().getSimpleName();
    public Retrofit mRetrofit;
    public ApiService apiService;
    /**
     * volatile makes a fully built instance visible to other threads under the double-checked
     * locking below.
     */
    public static volatile RetrofitManager instance;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each building one.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    public RetrofitManager() {
        initRetrofit();
    }

    public void initRetrofit() {
        //这里如果不想在输出请求参数，直接设置Level.NONE,或者就注释掉整个代码
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor logs nothing, though it stays in the chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //封装成httpclient
        OkHttpClient OKHttpclient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        Log.e(TAG, "initRetrofit: ");
        //创建Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.INSTANCE.getBaseUrl())
                .client(OKHttpclient)
                .callFactory(request -> {
                    if ("POST".equals(request.method())) {
                        RequestBody requestBody = request.body();
                        // POST bodies that are not forms, such as JSON, fall through to the
                        // unchanged call at the end.
                        if (requestBody instanceof FormBody) {
                            FormBody formBody = (FormBody) requestBody;
                            // Every field is copied in order, so a repeated field keeps each value.
                            FormBody.Builder formBodyBuilder = new FormBody.Builder();
                            for (int i = 0; i < formBody.size(); i++) {
                                formBodyBuilder.add(formBody.name(i), formBody.value(i));
                            }
                            // Token and version are added only when non-empty, while device is
                            // always added; a logged-out POST still carries device=android.
                            if (!TextUtils.isEmpty(Config.INSTANCE.getToken())) {
                                formBodyBuilder.add("token", Config.INSTANCE.getToken());
                            }
                            if (!TextUtils.isEmpty(Config.INSTANCE.getVERSION_NAME())) {
                                formBodyBuilder.add("version", Config.INSTANCE.getVERSION_NAME());
                            }
                            formBodyBuilder.add("device", "android");
                            requestBody = formBodyBuilder.build();

                            Request.Builder requestBuilder = request.newBuilder();
                            // Removing before adding leaves exactly one User-Agent value.
                            requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", ToolUtils.INSTANCE.getUserAgent());
                            Request newRequest = requestBuilder.post(requestBody).build();
                            // The rewritten request is run on the same client, so the 30-second
                            // timeouts still apply.
                            return OKHttpclient.newCall(newRequest);
                        }
                    } else if ("GET".equals(request.method())) {
                        HttpUrl httpUrl = request.url();
                        HttpUrl.Builder newBuilder = httpUrl.newBuilder();
                        if (!TextUtils.isEmpty(Config.INSTANCE.getToken())) {
                            // addQueryParameter appends rather than replaces, so a URL that
                            // already has token gets a second one.
                            newBuilder.addQueryParameter("token", Config.INSTANCE.getToken());
                        }
                        if (!TextUtils.isEmpty(Config.INSTANCE.getVERSION_NAME())) {
                                newBuilder.addQueryParameter("version", Config.INSTANCE.getVERSION_NAME());
                            }
                        newBuilder.addQueryParameter("device", "android");
                        httpUrl = newBuilder.build();

                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", ToolUtils.INSTANCE.getUserAgent());
                        Request newRequest = requestBuilder.url(httpUrl).build();
                        return OKHttpclient.newCall(newRequest);
                    }
                    // Methods other than GET and POST, and non-form POSTs, are sent as built by
                    // Retrofit.
                    return OKHttpclient.newCall(request);
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Log.e(TAG, "initRetrofit: "+ mRetrofit);
        apiService = mRetrofit.create(ApiService.class);
    }

    /**
     * 使用系统默认的证书校验创建 SSLSocketFactory
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Returns the ApiService created in initRetrofit; each caller shares the same instance.
     */
    public ApiService getService() {
        Log.e(TAG, "getService: "+apiService);
        return apiService;
    }
}
