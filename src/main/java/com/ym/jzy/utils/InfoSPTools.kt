package com.ym.jzy.utils

import android.content.Context

/**
 * The login session ("token", "user") kept in one SharedPreferences file; clear logs the user out.
 */
object InfoSPTools {
    private const val NAME = "user_info"

    operator fun get(context: Context, key: String, default: Any): Any {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).all[key] ?: default
    }

    fun put(context: Context, key: String, value: String) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
