/*
 * Turns FLAG_KEEP_SCREEN_ON on and off for an activity's window, which keeps the display awake
 * while that window is visible. Call keepScreenOn and clearScreenOnFlag as a pair on the same
 * activity.
 */
package com.ym.jzy.device

import android.app.Activity
import android.view.WindowManager

object ScreenUtil {
    /**
     * 设置不允许自动熄灭屏幕（通过添加FLAG_KEEP_SCREEN_ON标识位）
     *
     * @param activity 当前活动页面
     */
    fun keepScreenOn(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 取消不允许自动熄灭屏幕（通过清除FLAG_KEEP_SCREEN_ON标识位）
     *
     * @param activity 当前活动页面
     */
    fun clearScreenOnFlag(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
