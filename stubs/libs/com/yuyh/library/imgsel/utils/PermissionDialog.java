package com.yuyh.library.imgsel.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the app's PermissionDialog (in ImageSelector's package com.yuyh.library.imgsel.utils):
 * a dialog that explains a permission request, with a name and a message that may be set while it is
 * showing.
 */
public class PermissionDialog extends Dialog {

    private final TextView name;
    private final TextView msg;

    public PermissionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        name = new TextView(context);
        name.setTextSize(17);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        msg = new TextView(context);
        msg.setPadding(0, pad / 2, 0, 0);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(name);
        root.addView(msg);
        setContentView(root);
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setMsg(String text) {
        msg.setText(text);
    }
}
