/*
 * Checks the WeChat pay-result screen. payResult builds the intent WeChat would send: a PayResp
 * bundle carrying the error code, plus the message extras. It starts WXPayEntryActivity and
 * requires its result dialog. For a paid result, confirming closes both the pay screen and an
 * earlier screen and starts MainActivity. For a cancelled result, confirming closes only the pay
 * screen and starts nothing.
 */
package com.ym.jzy.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelpay.PayResp
import com.ym.jzy.AppTest
import com.ym.jzy.activity.AboutUsActivity
import com.ym.jzy.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

class WXPayEntryActivityTest : AppTest() {
    /** Opens the pay-result screen as WeChat does: the PayResp bundle plus WeChat's message extras. */
    private fun payResult(code: Int): WXPayEntryActivity {
        val content = "weixin://sendresp"
        // toBundle writes the PayResp fields, errCode among them, into the extras the activity
        // reads back.
        val extras = Bundle().also { PayResp().apply { errCode = code }.toBundle(it) }
        // The checksum extra is derived from the same content, version 1 and package values that
        // are set beside it.
        val intent = Intent(app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 1, "com.tencent.mm"))
        val activity = start(WXPayEntryActivity::class.java, intent)
        assertTrue(dialogTexts().contains("支付结果"))
        return activity
    }

    @Test
    fun paidOpensMain() {
        val earlier = start(AboutUsActivity::class.java)
        val pay = payResult(ErrCode.ERR_OK)
        assertTrue("支付成功" in dialogTexts())
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // earlier stands for a screen left open before paying; it must close along with the pay
        // screen.
        waitFor("closed") { pay.isFinishing && earlier.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelledOnlyCloses() {
        val pay = payResult(ErrCode.ERR_USER_CANCEL)
        assertTrue("支付已取消" in dialogTexts())
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitFor("closed") { pay.isFinishing }
        assertNull(shadowOf(pay).nextStartedActivity)
    }
}
