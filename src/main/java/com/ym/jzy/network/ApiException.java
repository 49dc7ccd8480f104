/*
 * Runtime exception carrying a server result code, and optionally a platform string, alongside its
 * message. The two constructors that take a code also log the message under the "exception" tag;
 * the message-only one leaves both code and platform null.
 */
package com.ym.jzy.network;

import android.util.Log;

public class ApiException extends RuntimeException {
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public String getResultCode() {
        return resultCode;
    }

    public String getPlatform() {
        return platform;
    }

    public String resultCode;
    public String platform;

    public ApiException(String resultCode, String detailMessage) {
        // Chains to the message-only constructor first, then records the code.
        this(detailMessage);
        this.resultCode = resultCode;
        Log.e("exception", "ApiException: "+detailMessage );
    }

    public ApiException(String resultCode, String detailMessage, String platform) {
        this(detailMessage);
        this.resultCode = resultCode;
        this.platform = platform;
        Log.e("exception", "ApiException: "+detailMessage );
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
