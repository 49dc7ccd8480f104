package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Acp (com.mylhyl.acp), written from the app's calls: checks the requested permissions
 * and reports onGranted at once when all are held; otherwise AcpActivity asks the system for the
 * missing ones and the listener hears onGranted or onDenied(the permissions still missing).
 */
public class Acp {

    static final Acp INSTANCE = new Acp();

    private Context context;
    /** The request AcpActivity is serving. */
    AcpOptions options;
    AcpListener listener;

    public static Acp getInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    public void request(AcpOptions options, AcpListener listener) {
        if (missing(context, options).isEmpty()) {
            listener.onGranted();
            return;
        }
        this.options = options;
        this.listener = listener;
        Intent intent = new Intent(context, AcpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static List<String> missing(Context context, AcpOptions options) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
