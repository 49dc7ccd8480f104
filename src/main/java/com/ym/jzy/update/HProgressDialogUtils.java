/*
 * Keeps at most one horizontal progress dialog in a static field: showing a new one dismisses the
 * old, progress goes to whichever is showing, and cancel dismisses and forgets it.
 */
package com.ym.jzy.update;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One horizontal progress dialog (0 to 100) at a time, for the APK download.
 */
public class HProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void showHorizontalProgressDialog(Activity activity, String title, boolean cancelable) {
        // Dismisses any earlier dialog first, so replacing the field never leaves an untracked
        // dialog on screen.
        cancel();
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void setProgress(int progress) {
        if (dialog != null) {
            // Progress is out of the max of 100; with no dialog showing, the value is dropped.
            dialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
