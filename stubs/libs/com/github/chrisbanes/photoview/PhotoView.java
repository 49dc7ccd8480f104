// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView showing the whole picture
// (fit-center); a tap goes to its click listener. Zoom is not offered: no caller uses it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
