// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header): the header shown
// above the content while a refresh runs, here a plain spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.ProgressBar;

public class ClassicsHeader extends ProgressBar {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
