/*
 * Drives the money screens reached from the My tab (VIP purchase, recharge, recharge records,
 * charges and refunds) and checks the orders and read flags that the test backend ends up holding.
 * Each order test first notes backend.orders.size. newOrder then looks only at orders added after
 * that index, so an earlier order cannot satisfy the check. The read tests reset one backend row
 * to its unread value before opening the list. They then wait, after the tap, for that same
 * JsonObject to be marked read.
 */
package com.ym.jzy.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.ym.jzy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoneyTest : MyTabTest() {
    /**
     * Waits for a new unpaid order of [kind] for [userId], searched from index [from] on, whose
     * amount is the two-decimal string; for example, picking 100元 must yield money "100.00".
     */
    private fun newOrder(kind: String, userId: String, from: Int, money: String) =
        waitFor("$kind order") { backend.orders.drop(from).any { it.kind == kind && it.userId == userId && it.money == money && !it.paid } }

    /** Picks [pick], types [amount], ticks the agreement when [agree] and taps 确定. */
    private fun recharge(r: RechargeActivity, agree: Boolean, pick: String? = null, amount: String? = null) {
        // Waits for the custom-amount option, so the amount list has loaded before anything is
        // tapped.
        waitFor("amounts") { "自定义" in r.texts() }
        // A null [pick] leaves no amount chosen, which the missing-amount check relies on.
        pick?.let { click(r.window.decorView, it) }
        amount?.let { r.requireViewById<EditText>(R.id.custom_money_edit).setText(it) }
        // The agreement box is set on every call, so the outcome never depends on the screen's
        // initial state.
        r.requireViewById<CheckBox>(R.id.agreement).isChecked = agree
        click(r.window.decorView, "确定")
    }

    @Test
    fun buyVipSendsUnpaidOrder() {
        // The patient account gets past the profile prompt that the default login meets in
        // vipAsksForIncompleteProfile.
        val user = login(patient)
        val list = open(my(user), R.id.vip_layout, VipListActivity::class.java)
        waitFor("levels") { "普通会员" in list.texts() }
        click(list.window.decorView, "立即开通")
        val content = next(list, VipContentActivity::class.java)
        waitFor("notice") { shadowOf(content.binding.webView).lastLoadDataWithBaseURL?.data?.contains("普通会员权益") == true }
        // The confirm button stays disabled until the agreement is ticked.
        assertFalse(content.binding.okTxt.isEnabled)
        content.binding.agreement.performClick()
        // The count is taken after ticking the agreement and before confirming, so only the order
        // made by the confirm tap is matched.
        val from = backend.orders.size
        content.binding.okTxt.performClick()
        newOrder("vip", user["user_id"].asString, from, "99.00")
    }

    @Test
    fun vipAsksForIncompleteProfile() {
        val main = my()
        main.requireViewById<View>(R.id.vip_layout).performClick()
        tapDialog("您还未完善个人信息，是否完善个人信息？", "完善个人信息")
        assertEquals(EditUserInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun rechargeFromMySendsUnpaidOrder() {
        val user = login()
        // Gives the user a level-2 purchase and marks it paid before My opens; the recharge order
        // is searched for only past the later `from`.
        post("/api/index/appBuyNow", "token" to user["token"].asString, "level_id" to "2")
        backend.orders.last().paid = true
        val main = my(user)
        val from = backend.orders.size
        recharge(open(main, R.id.recharge_layout, RechargeActivity::class.java), true, "100元")
        newOrder("recharge", user["user_id"].asString, from, "100.00")
    }

    @Test
    fun rechargeChecksAgreementAndAmount() {
        val user = login()
        // The checks run in order: the agreement first, even when an amount is picked.
        recharge(start(RechargeActivity::class.java), false, "50元")
        assertEquals("请阅读并同意充值协议", toast())
        // With the agreement ticked but nothing picked, the missing-amount toast follows.
        recharge(start(RechargeActivity::class.java), true)
        assertEquals("请选择充值金额", toast())
        // Choosing the custom option with an empty field gives its own toast.
        recharge(start(RechargeActivity::class.java), true, "自定义")
        assertEquals("请输入自定义金额", toast())
        val from = backend.orders.size
        // A custom 88 becomes an order of "88.00".
        recharge(start(RechargeActivity::class.java), true, "自定义", "88")
        newOrder("recharge", user["user_id"].asString, from, "88.00")
    }

    @Test
    fun rechargeRecordsShowPayState() {
        val user = login()
        // Two recharges of 50 and 20; only the 50 is then marked paid, so the list should show one
        // paid record, one pending record and a balance of 50.00.
        for (m in listOf("50", "20")) post("/api/index/appChongzhi", "token" to user["token"].asString, "money" to m)
        backend.orders.first { it.userId == user["user_id"].asString && it.money == "50.00" }.paid = true
        val list = open(my(user), R.id.recharge_detail_layout, RechargeListActivity::class.java)
        waitFor("records") { "待支付" in list.texts() }
        assertTrue(list.texts().containsAll(listOf("支付成功", "50.00", "账户余额 50.00", "20.00")))
        // The loading dialog must be closed once the records have loaded.
        assertFalse(list.loadingDialog!!.isShowing)
    }

    @Test
    fun chargesShowDetailAndMarkRead() {
        // apply returns the backend's own row, so the app's later change to kf_read is visible
        // through `charge`.
        val charge = backend.table("koufei").first { it["id"].asString == "2" }.apply { addProperty("kf_read", "normal") }
        val list = open(my(login(patient)), R.id.charging_detail_layout, ChargingListActivity::class.java)
        waitFor("charges") { "扣费30.00元电话问诊" in list.texts() }
        // The row reset to normal shows its is_read marker.
        assertEquals(View.VISIBLE, list.row(0)!!.requireViewById<View>(R.id.is_read).visibility)
        list.row(0)!!.performClick()
        // The !! fails the test when no dialog carries that text.
        dialogWith("扣费金额：30.00,扣费描述：电话问诊")!!
        waitFor("read") { charge["kf_read"].asString == "read" }
    }

    @Test
    fun refundsShowDetailAndMarkRead() {
        // Refund 1 is reset to normal here, the same way charge 2 is in the test above.
        val refund = backend.table("refunds").first { it["id"].asInt == 1 }.apply { addProperty("r_read", "normal") }
        val list = open(my(login(patient)), R.id.refund_detail_layout, RefundListActivity::class.java)
        waitFor("refunds") { "问诊取消退款" in list.texts() }
        assertFalse(list.loadingDialog!!.isShowing)
        list.row(0)!!.performClick()
        dialogWith("退款金额：30.00,退款描述：问诊取消退款")!!
        waitFor("read") { refund["r_read"].asString == "read" }
    }
}
