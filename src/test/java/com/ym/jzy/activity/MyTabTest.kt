package com.ym.jzy.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ym.jzy.AppTest
import com.ym.jzy.R

/** Helpers for the jobs reached from the My tab. */
abstract class MyTabTest : AppTest() {
    val patient = "13800000010"

    /** MainActivity on the My tab, its profile loaded for [user]. */
    fun my(user: JsonObject = login()): MainActivity {
        val main = start(MainActivity::class.java)
        main.requireViewById<View>(R.id.rb_my).performClick()
        waitFor("profile") { main.requireViewById<TextView>(R.id.tel_txt).text.toString() == user["tel"].asString }
        return main
    }

    /** Taps the My row [id] and returns the screen it starts. */
    fun <T : Activity> open(main: MainActivity, id: Int, cls: Class<T>): T {
        main.requireViewById<View>(id).performClick()
        return next(main, cls)
    }

    /** Row [i] of the screen's list; null while the list is being rebuilt. */
    fun Activity.row(i: Int): View? =
        requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(i)?.itemView

}
