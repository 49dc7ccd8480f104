package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

/**
 * Part of the Acp stand-in (com.mylhyl.acp): a transparent screen that asks the system for the
 * permissions of the pending request, reports the outcome to its listener and closes.
 */
public class AcpActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Acp acp = Acp.INSTANCE;
        if (acp.listener == null) {
            finish();
            return;
        }
        requestPermissions(Acp.missing(this, acp.options).toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Acp acp = Acp.INSTANCE;
        AcpListener listener = acp.listener;
        List<String> denied = Acp.missing(this, acp.options);
        acp.listener = null;
        acp.options = null;
        finish();
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
