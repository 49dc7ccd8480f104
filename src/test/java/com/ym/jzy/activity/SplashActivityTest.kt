/*
 * Checks the splash screen's first-launch agreement dialog by clearing the login_info prefs so
 * each launch counts as the first. Agreeing leads on to MainActivity and stores isFirstLaunch as
 * false, while exiting finishes the splash and leaves the flag unset.
 */
package com.ym.jzy.activity

import android.app.Activity
import com.ym.jzy.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {
    private val prefs get() = app.getSharedPreferences("login_info", Activity.MODE_PRIVATE)

    /** A first launch: the splash with its agreement dialog; [answer] is tapped in it. */
    private fun firstLaunch(answer: String): SplashActivity {
        // commit, not apply, so the cleared prefs are written before the splash reads them.
        prefs.edit().clear().commit()
        val splash = start(SplashActivity::class.java)
        assertTrue(dialogTexts().any { it.contains("《用户协议》") })
        click(ShadowDialog.getLatestDialog().window!!.decorView, answer)
        return splash
    }

    @Test
    fun firstLaunchAgreeOpensMain() {
        val main = next(firstLaunch("同意"), MainActivity::class.java)
        waitFor("home loaded") { main.texts().isNotEmpty() }
        // Agreeing stores the flag as false; the default true would show it was never written.
        assertEquals(false, prefs.getBoolean("isFirstLaunch", true))
    }

    @Test
    fun firstLaunchExitClosesApp() {
        val splash = firstLaunch("退出")
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Exiting stores nothing, so the next launch asks again.
        assertEquals(true, prefs.getBoolean("isFirstLaunch", true))
    }
}
