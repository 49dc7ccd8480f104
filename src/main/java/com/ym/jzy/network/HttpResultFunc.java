/*
 * Unwraps a Retrofit response into its data payload for an RxJava map step. HTTP failures and
 * non-success business codes both become ApiException. The activity is held only weakly, so this
 * function never keeps it alive.
 */
package com.ym.jzy.network;

import com.ym.jzy.bean.BaseBean;
import com.ym.jzy.common.BaseActivity;

import java.lang.ref.WeakReference;

import retrofit2.Response;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<Response<BaseBean<T>>, T> {
    public WeakReference<BaseActivity> activityWeakReference;
    public HttpResultFunc(BaseActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public T call(Response<BaseBean<T>> response) {
        if (!response.isSuccessful()) {
            // The HTTP status becomes the result code as text; a 500 response gives code "500".
            throw new ApiException(response.code()+"", "服务器异常");
        }

        // 没有业务码或业务码为 "1" 时视为成功
        if (response.body().getCode() == null || BaseBean.SUCCESS_CODE.equals(response.body().getCode())) {
            return response.body().getData();
        }

        // Any other business code is passed through with the server's message, for example code
        // "0" with its msg.
        throw new ApiException(response.body().getCode(), response.body().getMsg());

    }
}
