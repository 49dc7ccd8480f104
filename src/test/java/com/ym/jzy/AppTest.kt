package com.ym.jzy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ym.jzy.backend.Backend
import com.ym.jzy.bean.UserBean
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools
import com.yuyh.library.imgsel.ui.ISListActivity
import java.io.File
import org.junit.Assert.fail
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.net.URLEncoder
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Base of the app's tests: one backend for the run, the app pointed at it, and helpers to drive screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend: Backend by lazy {
            Backend.start(0).also {
                System.setProperty("jzy.base_url", it.baseUrl())
                System.setProperty("jzy.download_apk", it.baseUrl() + "app_release.apk")
            }
        }
        private var phones = 13900000000L
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun pointAtBackend() {
        backend
        // Config is static: a fresh process starts with no session in memory and the panel closed.
        Config.token = ""
        Config.isOpened = false
        // The loading dialog's endless rotation would keep idle() busy: frames come only as time moves.
        ShadowChoreographer.setPaused(true)
        getSharedPrefsAgreed()
    }

    /** Later launches skip the first-launch agreement; the agreement's own test clears this. */
    fun getSharedPrefsAgreed() =
        app.getSharedPreferences("login_info", Activity.MODE_PRIVATE).edit().putBoolean("isFirstLaunch", false).commit()

    /** Runs the main looper a frame at a time until [done] holds, letting the backend answer in between. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Runs [block] and returns its result, failing if meanwhile an exception reached the main thread's uncaught-exception
     * handler (where an Rx callback's exception goes), which on Android ends the app.
     */
    fun <T> noCrash(block: () -> T): T {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            return block().also { crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) } }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    /** Calls a backend route as the app does (form POST), returning the body. */
    fun post(route: String, vararg fields: Pair<String, String>): String {
        val c = URL(backend.baseUrl() + "index.php?s=" + route).openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { out -> out.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Logs a phone in through the SMS routes and stores the login as the app does (token, user JSON). */
    fun login(tel: String = (++phones).toString()): JsonObject {
        post("/api/user/sendCode", "tel" to tel)
        post("/api/user/telLogin", "tel" to tel, "code" to backend.codes[tel]!!)
        val user = backend.table("users").first { it["tel"].asString == tel }
        Config.token = user["token"].asString
        InfoSPTools.put(app, "token", Config.token)
        InfoSPTools.put(app, "user", Gson().toJson(Gson().fromJson(user, UserBean::class.java)))
        return user
    }

    /** Logs a new user in (see [login]) with the device order paid, so Home opens the health panel. */
    fun loginWithPanel(): JsonObject = login().also { u ->
        post("/api/device/appBuy", "token" to u["token"].asString, "d_id" to "1")
        backend.orders.last { it.userId == u["user_id"].asString }.paid = true
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T = controller(cls, intent).get()

    fun <T : Activity> controller(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** [cls] left on its My tab, its state saved (a rotation, or the process ended), and built again from that state. */
    fun <T : Activity> restoredOnMyTab(cls: Class<T>): T {
        val state = Bundle()
        controller(cls).apply { get().requireViewById<View>(R.id.rb_my).performClick() }.pause().saveInstanceState(state).stop().destroy()
        return Robolectric.buildActivity(cls).setup(state).get()
    }

    /** The activity [from] starts next, once it is [cls], created as Android would create it. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        waitFor(cls.simpleName) { shadowOf(from).peekNextStartedActivity()?.component?.className == cls.name }
        return start(cls, shadowOf(from).nextStartedActivity)
    }

    /** The latest toast's text: ToastUtil's own view, or a plain toast's text. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.txt_message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** The showing dialog that holds [text] (the update check may show its own dialog meanwhile). */
    fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    /** Taps [button] in the dialog showing [message] and waits for the dialog to close. */
    fun tapDialog(message: String, button: String) {
        val d = dialogWith(message)!!
        click(d.window!!.decorView, button)
        waitFor("$button tapped") { !d.isShowing }
    }

    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** The visible texts under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.texts(): List<String> = texts(window.decorView)

    /** The views of type [cls] under this view, in layout order. */
    fun <T : View> View.all(cls: Class<T>): List<T> = if (cls.isInstance(this)) listOf(cls.cast(this)!!)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } }.orEmpty()

    /** Row [i] of [rv], scrolled into view. */
    fun item(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        waitFor("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Picks [files] in the image picker that [from] started for a result, and hands the choice back to [from]. */
    fun pickImages(from: Activity, vararg files: File) {
        val request = shadowOf(from).nextStartedActivityForResult
        val picker = start(ISListActivity::class.java, request.intent)
        val grid = picker.requireViewById<GridView>(android.R.id.list)
        for (f in files) {
            val i = (0 until grid.count).first { grid.getItemAtPosition(it) == f.absolutePath }
            grid.performItemClick(null, i, i.toLong())
        }
        picker.requireViewById<Button>(android.R.id.button1).performClick()
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** Taps [view] as a user who waited out its DoubleClickListener's 1 s guard (measured in real time). */
    fun tap(view: View) {
        (shadowOf(view).onClickListener as? DoubleClickListener)?.lastClickTime = 0
        view.performClick()
    }

    /** Clicks the visible view under [root] whose text is [text], then lets a frame pass (dialog buttons answer on it). */
    fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        tap(find(root) ?: error("no \"$text\" in ${texts(root)}"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}
