/*
 * Application class that installs MultiDex when attached and gives every SmartRefreshLayout a
 * default header. It also keeps a list of registered activities so that one call can finish them
 * all.
 */
package com.ym.jzy

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class App : Application() {
    val activities: MutableList<Activity> = mutableListOf()

    companion object {
        var app: App? = null

        init {
            // Header factory for any SmartRefreshLayout that has no header of its own: each new
            // ClassicsHeader uses the purple_200 and white colours.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                layout.setPrimaryColorsId(R.color.purple_200, R.color.white)
                ClassicsHeader(context)
            }
            app = App()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super.attachBaseContext, so the base context is already in place when
        // MultiDex installs.
        MultiDex.install(this);
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /**
     * Finishes each tracked activity, then empties the list; in this class, activities leave the
     * list only through this call.
     */
    fun clearActivities() {
        for (item in activities) {
            item.finish()
        }
        activities.clear()
    }
}
