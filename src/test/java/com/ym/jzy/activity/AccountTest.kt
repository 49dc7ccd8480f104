/*
 * Robolectric tests that drive the account screens end to end against the shared backend: SMS
 * login and its refusals, agreement links, logout, account deletion, showing and editing the
 * profile with photo uploads, role switching and the in-app update. Each test acts through views
 * and dialogs as a user would. It then checks the UI (toasts, the next activity, finishing) and
 * the backend's tables or the stored session. Most tests log in a fresh phone from login's
 * counter, because the backend's data lasts for the whole run.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.databinding.FragmentMyBinding
import com.ym.jzy.fragment.CustomerServiceMyFragment
import com.ym.jzy.fragment.MyFragment
import com.ym.jzy.utils.InfoSPTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Account, profile and the My tab (jobs J02–J09). */
class AccountTest : MyTabTest() {
    /** [my] for [user], with the My tab's views. */
    private fun myTab(user: JsonObject = login()): Pair<MainActivity, FragmentMyBinding> {
        // single fails unless exactly one MyFragment is attached.
        val main = my(user)
        return main to main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().binding
    }

    /** Types [tel] and its SMS code on the login screen, ticks the agreement and logs in. */
    private fun signIn(login: LoginActivity, tel: String) = with(login.binding) {
        phoneNumEdit.setText(tel)
        btnSendCode.performClick()
        // Waits for the success toast and the disabled button, so backend.codes holds the code
        // before it is read.
        waitFor("code sent") { toast() == "发送成功" && !btnSendCode.isEnabled }
        verifyCodeEdit.setText(backend.codes[tel])
        // Ticked directly; without it the login is refused, as
        // loginRefusesMissingInputAndWrongCode checks.
        agreement.isChecked = true
        btnLogin.performClick()
    }

    @Test
    fun smsLoginOpensMainOrCustomerService() {
        val start = start(MainActivity::class.java)
        start.requireViewById<View>(R.id.rb_my).performClick()
        start.requireViewById<View>(R.id.txt_login).performClick()
        val login = next(start, LoginActivity::class.java)
        signIn(login, "13700000003")
        next(login, MainActivity::class.java)
        // The stored token must match the backend's token for that phone, showing the login was
        // saved.
        assertEquals(backend.table("users").first { it["tel"].asString == "13700000003" }["token"].asString, InfoSPTools.get(app, "token", ""))
        Config.token = "" // as after logging out
        val staff = start(LoginActivity::class.java)
        signIn(staff, "13800000020")
        // This account lands on the customer-service home instead of MainActivity.
        next(staff, CustomerServiceMainActivity::class.java)
    }

    @Test
    fun loginRefusesMissingInputAndWrongCode() {
        val login = start(LoginActivity::class.java)
        with(login.binding) {
            btnLogin.performClick()
            assertEquals("请输入手机号", toast())
            phoneNumEdit.setText("13700000004")
            // tap, unlike performClick, resets the DoubleClickListener's 1 s guard, so this second
            // click on btnLogin is not ignored.
            tap(btnLogin)
            assertEquals("请输入短信验证码", toast())
            verifyCodeEdit.setText("000000")
            tap(btnLogin)
            assertEquals("请阅读并同意用户协议和隐私政策", toast())
            agreement.isChecked = true
            tap(btnLogin)
            // The code check happens on the backend, so its answer arrives later and waitFor lets
            // the looper run until it does.
            waitFor("wrong code") { toast() == "验证码错误" }
        }
        // A refused login starts no activity and stores no token.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", InfoSPTools.get(app, "token", ""))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val login = start(LoginActivity::class.java)
        login.binding.userAgreement.performClick()
        // Each link opens its own activity, whose WebView loaded the configured address.
        assertEquals(Config.USER_AGREEMENT, shadowOf(next(login, UserAgreementActivity::class.java).binding.webView).lastLoadedUrl)
        login.binding.privacyPolicy.performClick()
        assertEquals(Config.PRIVATE_POLICY, shadowOf(next(login, PrivatePolicyActivity::class.java).binding.webView).lastLoadedUrl)
    }

    @Test
    fun logoutClearsTheSession() {
        login()
        // Restored from its saved state (a rotation, or the process ended) on the My tab: the restored
        // tabs are taken back, My still the one shown.
        val main = restoredOnMyTab(MainActivity::class.java)
        // Only MyFragment is visible after restore; any other restored tabs stay hidden.
        assertEquals(listOf(MyFragment::class.java), main.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().binding
        my.btnLogout.performClick()
        tapDialog("是否确定退出登录？", "确定")
        // Logout finishes MainActivity and clears both the in-memory and the stored token.
        assertTrue(main.isFinishing)
        assertEquals("", Config.token)
        assertEquals("", InfoSPTools.get(app, "token", ""))
    }

    @Test
    fun deleteAccountWithSmsCode() {
        val user = login()
        val tel = user["tel"].asString
        val (main, my) = myTab(user)
        my.deleteUserLayout.performClick()
        // Confirming the first dialog leads to phone verification before anything is deleted.
        tapDialog("是否注销账号？", "是")
        val verify = next(main, VerifyPhoneActivity::class.java)
        with(verify.binding) {
            assertEquals("手机号码：$tel", txtPhoneNum.text.toString())
            btnSubmit.performClick()
            // Submitting without a code is refused with a toast before any request.
            assertEquals("请输入验证码", toast())
            btnSendCode.performClick()
            waitFor("code sent") { toast() == "发送成功" }
            verifyCodeEdit.setText(backend.codes[tel])
            // tap, because the earlier btnSubmit click armed the double-click guard.
            tap(btnSubmit)
        }
        tapDialog("账号正在注销，是否确认注销？", "确认")
        next(verify, LoginActivity::class.java)
        assertEquals("注销成功", toast())
        assertTrue(main.isFinishing)
        // The user's row must be gone from the backend's users table.
        assertTrue(backend.table("users").none { it["tel"].asString == tel })
    }

    @Test
    fun myTabShowsProfileAndForcesCompletion() {
        val user = login()
        // A new user with no name shows a default made from the last four digits of the phone.
        assertEquals("用户" + user["tel"].asString.takeLast(4), myTab(user).second.nameTxt.text.toString())
        // The name is saved straight through the API, then the tab is opened again to show it with
        // zero points and balance.
        post("/api/user/saveInfo", "token" to user["token"].asString, "true_name" to "李四")
        val (_, my) = myTab(user)
        assertEquals(listOf("李四", "0", "0.00"), listOf(my.nameTxt, my.integralTxt, my.moneyTxt).map { it.text.toString() })
        // This patient sees neither role switching nor recharge, only the online entry.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(my.switchRoleLayout, my.rechargeLayout, my.onlineLayout).map { it.visibility })
        assertNull(dialogWith("您还未完善个人信息，请先完善个人信息。"))
        // This preset account has no completed profile, so the tab asks for completion, and the
        // completion button opens editing with its phone filled in.
        val (main, _) = myTab(login("13800000001"))
        tapDialog("您还未完善个人信息，请先完善个人信息。", "完善")
        assertEquals("13800000001", next(main, EditUserInfoActivity::class.java).binding.phoneNumEdit.text.toString())
    }

    /** Picks a new picture [name] through the image picker from [tap] and waits for its upload. */
    private fun pick(edit: EditUserInfoActivity, tap: View, name: String) {
        // The picture is fetched from the backend's files route into the app's external pictures
        // folder, where pickImages then finds it by absolute path.
        val file = File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        file.writeBytes(URL(backend.baseUrl() + "files/$name").readBytes())
        tap.performClick()
        pickImages(edit, file)
        // A null loadingDialog makes the comparison false, so waiting ends only once the dialog
        // exists and is hidden.
        waitFor("upload of $name") { edit.loadingDialog?.isShowing == false }
    }

    @Test
    fun editPersonalInfoWithPhotos() {
        val user = login()
        val (main, my) = myTab(user)
        my.editUserTxt.performClick()
        val edit = next(main, EditUserInfoActivity::class.java)
        with(edit.binding) {
            // Submitting with no name is refused with a toast before anything is sent.
            submitTxt.performClick()
            assertEquals("请输入姓名", toast())
            pick(edit, headLayout, "avatar.png")
            pick(edit, addPic1Txt, "front.png")
            pick(edit, addPic2Txt, "back.png")
            genderTxt.performClick()
            val picker = dialogWith("性别")!!.window!!.decorView
            // Sets the first NumberPicker in the gender dialog to index 1, which the final check
            // expects saved as gender_id 2.
            picker.all(NumberPicker::class.java).first().value = 1
            click(picker, "确定")
            nameEdit.setText("王五")
            idCardEdit.setText("110101199001011234")
            // tap, because the first submitTxt click armed the double-click guard.
            tap(submitTxt)
            waitFor("saved") { toast() == "保存成功" }
        }
        assertTrue(edit.isFinishing)
        val row = backend.table("users").first { it["tel"] == user["tel"] }
        val images = backend.table("images").filter { it["user_id"] == user["user_id"] }
        // These indexes imply the backend lists this user's images newest first: index 2 is the
        // avatar, picked first, and index 0 the back photo, picked last. The avatar is stored by
        // file path, the card photos by file id.
        assertEquals(listOf("王五", "110101199001011234", "2", images[2]["file_path"].asString, images[1]["file_id"].asString, images[0]["file_id"].asString),
            listOf("true_name", "id_card", "gender_id", "avatarUrl", "id_card_pic1", "id_card_pic2").map { row[it].asString })
    }

    @Test
    fun switchRoleBetweenPatientAndCustomerService() {
        val (main, my) = myTab(login("13800000020"))
        my.switchRoleLayout.performClick()
        val cs = next(main, CustomerServiceMainActivity::class.java)
        // Switching role finishes the current home, so only one home activity remains.
        assertTrue(main.isFinishing)
        cs.requireViewById<View>(R.id.rb_my).performClick()
        cs.supportFragmentManager.fragments.filterIsInstance<CustomerServiceMyFragment>().single().binding.switchRoleLayout.performClick()
        next(cs, MainActivity::class.java)
        assertTrue(cs.isFinishing)
    }

    @Test
    fun updateCheckOffersNewerVersionAndInstallsIt() {
        val main = start(MainActivity::class.java)
        // The backend offers a higher versionCode than the app's, so the dialog appears at start.
        waitFor("update dialog") { dialogWith("是否升级到1.0.1版本？") != null }
        tapDialog("是否升级到1.0.1版本？", "升级")
        waitFor("installer") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", shadowOf(main).nextStartedActivity.type)
        // A second started activity here would mean the installer was launched twice.
        assertNull("installer started twice", shadowOf(main).nextStartedActivity)
        // The APK lands in cacheDir under app_release.apk, the file name of the jzy.download_apk
        // address.
        assertTrue(File(main.cacheDir, "app_release.apk").length() > 0)
        val version = backend.content.getAsJsonObject("version")
        // With versionCode lowered to 1, a fresh start must not offer an update.
        version.addProperty("versionCode", 1)
        val same = start(MainActivity::class.java)
        var frames = 0
        // frames counts polls after Home loaded; more than 60 polls of 16 ms give the update check
        // roughly a second of looper time to show a dialog.
        waitFor("home loaded, then a while") { same.texts().contains("第一人民医院") && ++frames > 60 }
        // Restored before the assertion, so the shared backend offers the update to later tests
        // even if the check fails.
        version.addProperty("versionCode", 2)
        assertNull(dialogWith("暂不升级"))
    }
}
