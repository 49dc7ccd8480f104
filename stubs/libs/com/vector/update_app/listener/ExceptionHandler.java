package com.vector.update_app.listener;

/**
 * Part of the AppUpdate stand-in (com.vector.update_app): receives exceptions raised while an update
 * is checked or downloaded.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
