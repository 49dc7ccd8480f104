package com.vector.update_app;

/**
 * Stand-in for AppUpdate's UpdateCallback (com.vector.update_app): the app's side of an update check,
 * called on the main thread.
 */
public abstract class UpdateCallback {

    /** Turns the server's answer into a bean. */
    public abstract UpdateAppBean parseJson(String json);

    public abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public abstract void noNewApp(String error);

    /** Before the request. */
    public abstract void onBefore();

    /** After the answer has been handled. */
    public abstract void onAfter();
}
