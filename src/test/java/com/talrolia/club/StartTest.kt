/*
 * Checks the app's start-up and home screen under Robolectric against the stub server. It covers
 * the agreement dialog and both of its answers, the line check that leads to HomeActivity, the
 * forced update dialog, and the chat service storing a message sent while the user was away. It
 * also covers sign-out on an expired token, the link between bottom buttons and pager pages, and
 * opening a version 9 database. Activities are built with Robolectric and their started Intents
 * are read from shadows, and the version test puts the stub's version back in a finally block.
 */
package com.talrolia.club

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.google.gson.Gson
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.chatgptSort.ChatGPTSortFragment
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.dialog.UpdateDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.HomeFragment
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.home.MyFragment
import com.talrolia.club.home.SortFragment
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * Peeks rather than removes, so it can be polled inside waitUntil and then read again for the
     * assertion. Returns null when nothing has been started.
     */
    private fun startedActivity(activity: android.app.Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun firstLaunchShowsAgreementAndDisagreeClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper so the dialog fragment is added and shown.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as AgreementDialog
        assertTrue(dialog.dialog!!.isShowing)
        // The dialog cannot be cancelled by the back key or an outside touch, so only its buttons
        // close it.
        assertFalse(dialog.isCancelable)
        dialog.binding.disagreeView.performClick()
        assertTrue(activity.isFinishing)
        // Disagreeing must not store the agreement.
        assertFalse(SPUtils.getInstance().getBoolean(SPUtils.AGREEMENT, false))
    }

    @Test
    fun lineCheckWithTheServerUpOpensHome() {
        // With the agreement already stored, the launcher is expected to move on to the line check
        // without asking.
        SPUtils.getInstance().putBoolean(SPUtils.AGREEMENT, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { startedActivity(activity) != null }
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingWithALineDownSwitchesLineAndOpensHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        RetrofitUtils.url = "http://127.0.0.1:9/"
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as AgreementDialog
        dialog.binding.agreeWithView.performClick()
        assertTrue(SPUtils.getInstance().getBoolean(SPUtils.AGREEMENT, false))
        waitUntil { startedActivity(activity) != null }
        assertEquals("网络错误,切换线路", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
        // After the failure the client is left on the first entry of urlList, and Home opens
        // anyway.
        assertEquals(RetrofitUtils.urlList[0], RetrofitUtils.url)
    }

    @Test
    fun newerVersionShowsUpdateDialogAndForcedCancelCloses() {
        val old = server.store.version
        // Replaces the stub's version answer for this test only. The finally block restores it so
        // other tests see the old value.
        server.store.version = VersionBean(2, 7, "2.0.0", 1, server.httpUrl + "/page/download", "修复了一些问题")
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
            val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
            assertEquals("2.0.0", dialog.binding.codeNameView.text.toString())
            assertEquals("修复了一些问题", dialog.binding.contentView.text.toString())
            dialog.binding.cancelView.performClick()
            // Cancelling the update dialog is expected to finish HomeActivity.
            assertTrue(activity.isFinishing)
        } finally {
            server.store.version = old
        }
    }

    @Test
    fun storedUserBindsChatServiceWhichStoresUnreadMessages() {
        // Signed in first as xiaohong, whose token opens a WebSocket to the stub's chat endpoint.
        signIn("xiaohong")
        val delivered = CountDownLatch(1)
        val peer = object : WebSocketClient(URI(server.wsUrl + MyApplication.token)) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                send(Gson().toJson(ChatMessageBean(2, "离线时的问候", 1, 3, 0, -1, 0, null, null, null)))
            }
            // The latch opens on the first message the server sends back.
            override fun onMessage(message: String?) = delivered.countDown()
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        // Allows up to 5 seconds to connect and up to 5 more for the reply. The assertion fails if
        // no reply came.
        peer.connectBlocking(5, TimeUnit.SECONDS)
        assertTrue(delivered.await(5, TimeUnit.SECONDS))
        peer.closeBlocking()

        signIn("xiaoming")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        // After switching to xiaoming, building HomeActivity must bind exactly one service
        // connection.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        // Robolectric records the binding without creating the service, so the service is created
        // here. The finally block destroys it even if the wait fails.
        val service = Robolectric.buildService(ChatService::class.java).create()
        try {
            waitUntil {
                // Waits until xiaoming's Room chat records include the message sent while he was
                // signed out.
                io { AppDatabaseUtils.appDatabase.chatRecordDao().queryByUserId(2, 3, 0, 10) }.any { it.content == "离线时的问候" }
            }
        } finally {
            service.destroy()
        }
    }

    @Test
    fun forbiddenAnswerSignsOutAndOpensLogin() {
        signIn("xiaoming")
        // Overwritten after signing in, so the home screen's first request carries a token the
        // stub does not accept.
        MyApplication.token = "expired"
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals("登录过期", ShadowToast.getTextOfLatestToast())
        // Signing out resets userId to -1 and empties the stored token.
        assertEquals(-1, MyApplication.userId)
        assertEquals("", SPUtils.getInstance().getString(SPUtils.USER_TOKEN))
        // Home is not destroyed; Login is started on top of it.
        assertFalse(activity.isDestroyed)
    }

    @Test
    fun eachTabButtonShowsItsPageAndEachPageKeepsItsButton() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = activity.binding.viewPager
        val pages = listOf(
            R.id.find_rb to HomeFragment::class.java, R.id.message_rb to MessageFragment::class.java,
            R.id.my_rb to MyFragment::class.java, R.id.home_rb to ChatGPTSortFragment::class.java,
            R.id.sq_rb to SortFragment::class.java
        )
        // Checked in order: tapping button i must select pager item i, and the fragment with the
        // tag f<i> must be of the listed class.
        pages.forEachIndexed { index, (button, page) ->
            activity.findViewById<android.widget.RadioButton>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertEquals(page, activity.supportFragmentManager.findFragmentByTag("f$index")!!.javaClass)
        }
        // Then the other way round: setting the pager's item must check the matching button.
        pages.forEachIndexed { index, (button, _) ->
            pager.currentItem = index
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.findViewById<android.widget.RadioButton>(button).isChecked)
        }
    }

    @Test
    fun versionNineDatabaseOpensAtTenWithItsRows() {
        val app = RuntimeEnvironment.getApplication()
        val file = app.getDatabasePath("talroliaDatabase")
        file.parentFile!!.mkdirs()
        // Builds by hand the tables of a version 9 database, with one User row and one history
        // row, before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `chat_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_id` INTEGER NOT NULL, `to_id` INTEGER NOT NULL, `content` TEXT, `chat_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `read` INTEGER NOT NULL, `giftId` INTEGER, `giftIcon` TEXT, `voiceUrl` TEXT, `voicePath` TEXT)")
            execSQL("CREATE TABLE `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `groupUserId` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `chat_gpt` (`id` INTEGER NOT NULL, `name` TEXT, `intro` TEXT, `maxToken` INTEGER NOT NULL, `system` TEXT, `icon` TEXT, `userId` INTEGER NOT NULL, `model` TEXT, `createUserId` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `contextNumber` INTEGER NOT NULL, `prologue` TEXT, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `ViewsHistory` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `title` TEXT, `sortName` TEXT, `time` TEXT, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `User` (`userId` INTEGER NOT NULL, `userNickname` TEXT, `userProfilePhoto` TEXT, `gender` INTEGER NOT NULL, `intro` TEXT, `userEmail` TEXT, `userCreatedTime` TEXT, `species` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `birthDate` TEXT, `roleId` INTEGER NOT NULL, `roleName` TEXT, `roleColor` TEXT, `level` INTEGER NOT NULL, `gptKey` TEXT, `tokenAmount` INTEGER NOT NULL, `allowPrivateChat` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
            // This User row has no VIPExpiryDate column. After opening at version 10, that field
            // is expected to read 2024-03-21 11:00:03.
            execSQL("INSERT INTO User VALUES (7, '老用户', '/a.png', 1, '简介', 'old@example.com', '2024-01-01', 5, 0, 0, '2000-01-01', 2, '用户', '#4E6EF2', 1, '', 0, 0)")
            execSQL("INSERT INTO ViewsHistory VALUES (3, 3, '旧文章', '综合', '2024-01-01')")
            // Stamping version 9 makes Room treat the file as an older database when it opens it.
            version = 9
            close()
        }
        // Opens the file through Room. The reads below only pass if the old rows survived the
        // upgrade.
        AppDatabaseUtils.init(app)
        val user = io { AppDatabaseUtils.appDatabase.userDao().queryByUserId(7) }!!
        assertEquals("老用户", user.userNickname)
        assertEquals("2024-03-21 11:00:03", user.VIPExpiryDate)
        assertEquals(listOf("旧文章"), io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.map { it.title })
        // The file's own version must read 10 after opening.
        assertEquals(10, io { AppDatabaseUtils.appDatabase.openHelper.readableDatabase.version })
    }
}
