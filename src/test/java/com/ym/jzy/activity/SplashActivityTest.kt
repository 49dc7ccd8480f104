package com.ym.jzy.activity

import android.app.Activity
import com.ym.jzy.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {
    @Test
    fun firstLaunchAgreeOpensMain() {
        app.getSharedPreferences("login_info", Activity.MODE_PRIVATE).edit().clear().commit()
        val splash = start(SplashActivity::class.java)
        assertTrue(dialogTexts().any { it.contains("《用户协议》") })
        click(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        val main = next(splash, MainActivity::class.java)
        waitFor("home loaded") { main.texts().isNotEmpty() }
        println(main.texts())
        assertEquals(false, app.getSharedPreferences("login_info", Activity.MODE_PRIVATE).getBoolean("isFirstLaunch", true))
    }
}
