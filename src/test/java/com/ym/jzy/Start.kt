package com.ym.jzy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.ym.jzy.activity.MainActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Starts the backend and the app's launcher, follows it to the screens it opens, prints them and saves PNGs under target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class Start : AppTest() {
    @Test
    fun start() {
        println("backend: ${backend.baseUrl()}")
        app.getSharedPreferences("login_info", Activity.MODE_PRIVATE).edit().clear().commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = start(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        val agreement = ShadowDialog.getLatestDialog().window!!.decorView
        show("start-agreement", agreement)
        click(agreement, "同意")
        val main = next(splash, MainActivity::class.java)
        // The backend offers a newer version: the update dialog comes too; decline it to see Home.
        val update = { dialogWith("暂不升级") }
        waitFor("home and update check") { main.texts().contains("第一人民医院") && update() != null }
        println("update dialog: ${texts(update()!!.window!!.decorView)}")
        click(update()!!.window!!.decorView, "暂不升级")
        show("start-main", main.window.decorView)
    }

    private fun show(name: String, view: View) {
        waitFor("layout") { view.width > 0 && !view.isLayoutRequested }
        println("$name: ${texts(view)}")
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/$name.png")
    }
}
