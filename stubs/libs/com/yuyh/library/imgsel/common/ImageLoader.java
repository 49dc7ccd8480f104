package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Part of the ImageSelector stand-in (com.yuyh.library.imgsel): shows an image file in a view; the app
 * supplies it through ISNav.init.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
