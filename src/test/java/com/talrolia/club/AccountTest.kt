/*
 * Drives the account screens (log in, register, password reset, log out, the user page, daily
 * sign-in and settings) in Robolectric against the stub server reached through RetrofitUtils.url.
 * Each test fills the views through their bindings, clicks, then waits for a toast, a started
 * activity or a view change before it asserts. Several tests point RetrofitUtils.url at a dead or
 * failing address and must set it back to urlList[0] before the next request. Stub users are added
 * to server.store under its lock, and the static ChatBinder.sound is restored in a finally block
 * so later tests start with the same value.
 */
package com.talrolia.club

import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.talrolia.club.common.WebActivity
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import com.talrolia.club.login.ForgetActivity
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.login.RegisterActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.service.ChatService
import com.talrolia.club.set.NotifyActivity
import com.talrolia.club.set.SetActivity
import com.talrolia.club.utils.SPUtils
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    /**
     * A getter, so each use reads the current application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun logInOpensHomeStoresTheTokenAndTheUserForTheNextStart() {
        // setup() runs the activity through create, start and resume, so the binding is ready to
        // fill.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The agreement box is ticked first; without it the login stops at the agreement toast
        // (see eachInputCheckShowsItsMessage).
        activity.binding.checkbox.isChecked = true
        activity.binding.usernameEt.setText("xiaohong")
        activity.binding.passwordEt.setText("123456")
        // No server answers: the failure message shows, and the next try goes through.
        RetrofitUtils.url = "http://127.0.0.1:1/"
        // The request fails on the unreachable port, so no token is stored and no activity is
        // started yet.
        activity.binding.loginBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录失败" }
        // Pointing back at the stub server before the second click is what lets that login
        // succeed.
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        activity.binding.loginBtn.performClick()
        // peekNextStartedActivity only looks, so the intent is still there for the assertion on
        // the next line to consume.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A successful login stops ChatService, as the shadow application records.
        assertEquals(ChatService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        val token = SPUtils.getInstance().getString(SPUtils.USER_TOKEN)
        // The stub maps each issued token to a user id; the token stored in SPUtils must be the
        // one it issued for user 3, xiaohong.
        assertEquals(3, server.store.tokens[token])
        // The login stores the row, then sets MyApplication.user: wait for both before the reset.
        waitUntil { (io { AppDatabaseUtils.appDatabase.userDao().queryByUserId(3) } as User?) != null && MyApplication.user != null }
        // Clearing the static session and calling onCreate again acts as a cold start: the user
        // and token can only come back from SPUtils and the database row saved above.
        MyApplication.token = ""
        MyApplication.userId = -1
        MyApplication.user = null
        (app as MyApplication).onCreate()
        waitUntil { MyApplication.user != null }
        // The nickname can only come from the saved row, since MyApplication.user was cleared
        // before onCreate.
        assertEquals("小红", MyApplication.user!!.userNickname)
        assertEquals(token, MyApplication.token)
    }

    @Test
    fun registerWithTheStubsCodeThenLogInWithIt() {
        // The controller is kept so the activity can be destroyed after it finishes itself.
        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val b = controller.get().binding
        b.emailEt.setText("newbie01@example.com")
        b.codeView.performClick()
        // The send has to succeed first, or the stub has no code for this address.
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        b.checkbox.isChecked = true
        b.usernameEt.setText("newbie01")
        b.passwordEt.setText("abcdef")
        b.affirmEt.setText("abcdef")
        // emailCode reads the code the stub issued for this address, so the test types the same
        // code a user would get by email.
        b.codeEt.setText(server.emailCode("newbie01@example.com"))
        b.registerBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "注册成功" }
        // A successful registration finishes the activity.
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        // Logging in with the new name and password shows that the stub stored the account.
        signIn("newbie01", "abcdef")
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        // The new user has the seed password until the reset changes it.
        addUser("forget01")
        val controller = Robolectric.buildActivity(ForgetActivity::class.java).setup()
        val b = controller.get().binding
        b.emailEt.setText("forget01@example.com")
        b.codeView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        // The code is read back from the stub before the reset is sent, as in the register test.
        b.codeEt.setText(server.emailCode("forget01@example.com"))
        b.passwordEt.setText("newpass1")
        b.affirmEt.setText("newpass1")
        b.updateBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        controller.destroy()
        // Logging in with the new password shows the stub replaced the seed one.
        signIn("forget01", "newpass1")
    }

    @Test
    fun logOutClearsTheTokenStopsChatAndOpensLogin() {
        signIn("xiaoming")
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        activity.binding.logoutView.performClick()
        // Logging out clears the in-memory session at once: token "" and userId -1.
        assertEquals("", MyApplication.token)
        assertEquals(-1, MyApplication.userId)
        assertEquals("", SPUtils.getInstance().getString(SPUtils.USER_TOKEN))
        // The stop of ChatService is recorded on the shadow application, not on the activity.
        assertEquals(ChatService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun myPageShowsNotSignedInThenTheStubUsersSummary() {
        // Before any login the name view shows the not-signed-in label.
        assertEquals("未登录", myPage().binding.userNameView.text.toString())
        signIn("xiaoming")
        val page = myPage().binding
        // Stub user 2 is xiaoming; the page must show his stored nickname, level and UID.
        val me = server.store.users.getValue(2)
        waitUntil { page.userNameView.text.toString() == me.nickname }
        // The level label is "LV" followed by the stored level number.
        assertEquals("LV${me.level}", page.levelView.text.toString())
        assertEquals("UID：2", page.uidView.text.toString())
        // The stub recorded the device id the app sent; under Robolectric that id has this prefix.
        assertTrue(me.androidId!!.startsWith("robolectric-device_"))
    }

    @Test
    fun signInMarksTheButtonAndAddsCurrency() {
        // A new user, so the sign-in of another test on the same day cannot get in the way.
        addUser("signer01")
        signIn("signer01")
        val page = myPage().binding
        // The currency view starts at 0 for a new user; waiting for it makes sure the summary has
        // loaded before the click.
        waitUntil { page.speciesView.text.toString() == "0" }
        page.signView.performClick()
        waitUntil { page.signView.text.toString() == "已签到" }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        assertFalse(page.signView.isEnabled)
        // One sign-in adds 5 to the currency, 0 → 5.
        waitUntil { page.speciesView.text.toString() == "5" }
    }

    @Test
    fun soundSwitchSavesTheSetting() {
        // ChatBinder.sound is static and outlives the test, so its value is saved here and put
        // back in finally.
        val old = ChatBinder.sound
        try {
            val activity = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
            // The switch starts on, which matches the SPUtils default of true for SOUND.
            assertTrue(activity.binding.sw.isChecked)
            activity.binding.sw.performClick()
            // The default of true is passed, so false can only come from a value the click wrote.
            assertFalse(SPUtils.getInstance().getBoolean(SPUtils.SOUND, true))
            assertFalse(ChatBinder.sound)
        } finally {
            ChatBinder.sound = old
        }
    }

    @Test
    fun groupRowOpensTheGroupLink() {
        // The group row starts a view intent whose URI scheme is checked below.
        myPage().binding.groupRl.performClick()
        assertEquals("mqqopensdkapi", shadowOf(app).nextStartedActivity.data?.scheme)
    }

    @Test
    fun settingsOpenFromMyPageAndLeadToPrivacyAndSound() {
        myPage().binding.setRl.performClick()
        // The intent from the user page is handed to buildActivity, so SetActivity starts as the
        // app started it.
        val set = Robolectric.buildActivity(SetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        set.binding.privacyRl.performClick()
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        // Only the end of the URL is checked, so the test holds whichever base URL is in use.
        assertTrue(privacy.getStringExtra("url")!!.endsWith("/privacy-agreement.html"))
        set.binding.notifyRl.performClick()
        assertEquals(NotifyActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun eachInputCheckShowsItsMessage() {
        // Each check below shows its toast during the click, so the latest toast can be read at
        // once with no waiting.
        fun tap(button: View): String = button.performClick().let { ShadowToast.getTextOfLatestToast() }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding
        login.usernameEt.setText("xiaoming")
        login.passwordEt.setText("123456")
        // The agreement check comes first: with a valid name and password an unticked box is still
        // refused.
        assertTrue(tap(login.loginBtn).startsWith("请勾选已阅读并同意"))
        login.checkbox.isChecked = true
        // "xiao" has 4 characters and is refused, while "xiaoming" (8) passes the name check.
        login.usernameEt.setText("xiao")
        assertEquals("请输入正确的用户名", tap(login.loginBtn))
        login.usernameEt.setText("xiaoming")
        // A 3-character password is refused.
        login.passwordEt.setText("123")
        assertEquals("请输入正确的密码", tap(login.loginBtn))
        // After refused checks the button still shows its idle label.
        assertEquals("登录", login.loginBtn.text.toString())

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().binding
        register.checkbox.isChecked = true
        // "short" has 5 letters, one below the 6-character minimum for a name.
        register.usernameEt.setText("short")
        assertEquals("用户名不能少与6位", tap(register.registerBtn))
        register.usernameEt.setText("longname")
        register.emailEt.setText("not-an-email")
        assertEquals("请输入正确的邮箱", tap(register.registerBtn))
        register.emailEt.setText("checks01@example.com")
        // A 5-character password is refused; six ("123456") passes.
        register.passwordEt.setText("12345")
        assertEquals("密码不能少于6位", tap(register.registerBtn))
        register.passwordEt.setText("123456")
        // Both passwords are 6 characters but differ, so only the match check fails.
        register.affirmEt.setText("654321")
        assertEquals("密码不一致", tap(register.registerBtn))

        val forget = Robolectric.buildActivity(ForgetActivity::class.java).setup().get().binding
        forget.emailEt.setText("checks01@example.com")
        // A 2-character code is refused before any request is made.
        forget.codeEt.setText("12")
        assertEquals("请输入正确的验证码", tap(forget.updateBtn))
    }

    @Test
    fun serverRefusalsReachTheToasts() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding
        login.checkbox.isChecked = true
        login.usernameEt.setText("xiaoming")
        login.passwordEt.setText("wrong-password")
        login.loginBtn.performClick()
        // The stub's refusal text is shown as it is, and no token is kept.
        waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("", MyApplication.token)
        // A gateway error has no body to read: the failure message shows.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/") { it.sendResponseHeaders(502, -1); it.close() }; start() }
        // Port 0 lets the system pick a free port, which is read back here; the handler answers
        // 502 with length -1, so there is no body.
        RetrofitUtils.url = "http://127.0.0.1:${gateway.address.port}/"
        login.loginBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录失败" }
        // The gateway is stopped and the URL set back so the register and reset steps below talk
        // to the stub again.
        gateway.stop(0)
        RetrofitUtils.url = RetrofitUtils.urlList[0]

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val b = register.get().binding
        b.emailEt.setText("taken01@example.com")
        b.codeView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        b.checkbox.isChecked = true
        // "xiaoming" is already a stub user, so the register request is refused with the stub's
        // message.
        b.usernameEt.setText("xiaoming")
        b.passwordEt.setText("abcdef")
        b.affirmEt.setText("abcdef")
        b.codeEt.setText(server.emailCode("taken01@example.com"))
        b.registerBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名已存在" }
        register.destroy()

        val forget = Robolectric.buildActivity(ForgetActivity::class.java).setup().get().binding
        forget.emailEt.setText("xiaohong@example.com")
        // "000" is long enough for the app's own check (a 2-character code is refused) but is not
        // a code the stub issued.
        forget.codeEt.setText("000")
        forget.passwordEt.setText("abcdef")
        forget.affirmEt.setText("abcdef")
        forget.updateBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改失败" }
        // The refused reset left user 3's password at the seed value.
        assertEquals(SEED, server.store.users.getValue(3).password)
    }

    @Test
    fun codeCountdownStartsOnlyOnSendSuccess() {
        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val code = controller.get().binding.codeView
        controller.get().binding.emailEt.setText("count01@example.com")
        // No stub server listens at this address, so the code request fails.
        RetrofitUtils.url = "http://127.0.0.1:9/"
        code.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送失败" }
        // On failure the button offers a new try and stays enabled; no countdown starts.
        assertEquals("重新获取", code.text.toString())
        assertTrue(code.isEnabled)
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        code.performClick()
        // The first tick after a successful send shows 59, and the button stays disabled while it
        // counts.
        waitUntil { code.text.toString() == "59" }
        assertFalse(code.isEnabled)
        controller.destroy()
    }

    @Test
    fun secondSignInOnADayIsRefused() {
        // The id is kept to read the user's currency from the stub at the end.
        val id = addUser("signer02")
        signIn("signer02")
        myPage().binding.signView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "签到成功" }
        // A new page loads the signed-in state again from the stub.
        val again = myPage()
        waitUntil { again.binding.signView.text.toString() == "已签到" }
        assertFalse(again.binding.signView.isEnabled)
        // The button is disabled, so the view model's sign() is called directly to send a second
        // sign-in.
        again.viewModel.sign()
        waitUntil { ShadowToast.getTextOfLatestToast() == "签到失败" }
        // Currency stays at 5: only the first sign-in of the day added it.
        assertEquals(5, server.store.users.getValue(id).species)
    }

    /** The my_rb page of a new home screen. */
    private fun myPage(): MyFragment {
        // A new HomeActivity each time, so each call reads the summary afresh.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.myRb.performClick()
        // Idling the main looper lets the pager commit and show the page fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f2" is
        // the page for item 2.
        return home.supportFragmentManager.findFragmentByTag("f2") as MyFragment
    }

    /** A new plain user in the stub server, with the seed password and "<name>@example.com". */
    private fun addUser(name: String): Int = synchronized(server.store) {
        // Taking the next id and inserting happen under the store's lock, so the same id cannot be
        // handed out twice; the avatar is copied from user 2.
        server.store.nextId().also {
            server.store.users[it] = com.talrolia.club.stub.User(it, name, SEED, "$name@example.com", name, server.store.users.getValue(2).avatar, 2)
        }
    }

    private companion object {
        /**
         * The stub's shared seed password; serverRefusalsReachTheToasts checks that a refused
         * reset leaves it in place.
         */
        const val SEED = com.talrolia.club.stub.SEED_PASSWORD
    }
}
