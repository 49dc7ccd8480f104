package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

/**
 * Part of the AppUpdate stand-in (com.vector.update_app): told when the user closes the library's own
 * update dialog. This stand-in has no dialog of its own (the app shows one from hasNewApp), so it is
 * never called.
 */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
