/*
 * Robolectric tests that drive ChatActivity, ChatService's binder and Room against the stub
 * server, plus the helpers they share. Each test wraps its body in withChatService, which signs
 * in, creates the service, routes the app's bindService to its binder, waits for a new socket open
 * and destroys the service when the body ends, even on failure. cacheSharedRoles must run before a
 * chat screen opens, because chatScreen waits for the role's name, which comes from the cached
 * rows. send and sendGift tap the controls as a user would, items snapshots the ViewModel list and
 * rows lays the screen out before reading the RecyclerView's children. Assertions poll with
 * waitUntil, and Room reads go through io.
 */
package com.talrolia.club

import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.chat.ChatItemData
import com.talrolia.club.chat.ChatMessage
import com.talrolia.club.chat.ChatViewModel
import com.talrolia.club.chat.SetChatActivity
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.home.ShareGPTActivity
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.service.ChatService
import com.talrolia.club.stub.SEED_PASSWORD
import com.talrolia.club.stub.User
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {
    /**
     * A getter, so each use reads the current AppDatabaseUtils.appDatabase rather than a value
     * captured when the test object is built.
     */
    private val db get() = AppDatabaseUtils.appDatabase

    @Test
    fun textToAnAiRoleShowsOwnBubbleTheAckAndTheRolesReply() = withChatService("xiaoming") { service ->
        cacheSharedRoles()
        // The controller is kept, not just the activity, so the test can walk this screen through
        // pause, stop and restart later.
        val screen = chatScreen(5)
        val chat = screen.get()
        chat.send("今天下雨了")
        // The own bubble and then the role's reply are awaited separately, because the ack that
        // turns status to 1 and the reply reach the list at different times.
        waitUntil { chat.items().any { it.content == "今天下雨了" && it.status == 1 } }
        waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("你说「今天下雨了」") } }
        val rows = chat.rows()
        val own = rows.first { it.findViewById<TextView>(R.id.content_view).text.toString() == "今天下雨了" }
        assertEquals(View.GONE, own.findViewById<View>(R.id.error_content_view).visibility)
        // The newest row is the role's reply, and its shown text opens with this greeting.
        assertTrue(rows.last().findViewById<TextView>(R.id.content_view).text.startsWith("你好呀，我是林小雪"))
        // Sending empties the input box.
        assertEquals("", chat.binding.textView.text.toString())
        // A second chat screen opened on top and closed again (destroyed once this one is back at the front): own
        // bubbles show here, and the closed one is unbound and no longer listens to the binder.
        val binder = service.get().onBind(Intent()) as ChatBinder
        // Listener count before the second screen opens; it must be the same once that screen is
        // destroyed.
        val listeners = binder.listMessageListener.size
        // The order copies back navigation: the first screen stops, the second is set up and
        // paused, the first comes back, and only then is the second stopped and destroyed.
        screen.pause().stop()
        val second = chatScreen(5).pause()
        screen.restart().start().resume()
        second.stop().destroy()
        assertEquals(listeners, binder.listMessageListener.size)
        // The destroyed second screen's connection is the only one unbound; this screen keeps its
        // binding.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.size)
        waitUntil { chat.items().any { it.content == "今天下雨了" } }
        // Zeroing the last-send time gets past the five-second limit that
        // blankTextIsIgnoredAndASecondSendWithinFiveSecondsIsRefused checks.
        chat.lastSentTimestamp = 0
        chat.send("我回来了")
        waitUntil { chat.items().any { it.content == "我回来了" && it.status == 1 } }
    }

    @Test
    fun giftToARoleShowsTheGiftAndTheRolesThanks() {
        // Starts with 10 currency, so the gift can be paid for; the check below expects 9
        // afterwards, one spent.
        val (id, name) = newUser(species = 10)
        withChatService(name) {
            cacheSharedRoles()
            val chat = openChat(5)
            chat.sendGift("玫瑰")
            waitUntil { chat.items().any { it.type == 4 && it.content == "[玫瑰]" && it.status == 1 } }
            waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("谢谢你送的[玫瑰]") } }
            // Only a gift row shows gift_ll, so single() also proves the gift appears once.
            val gift = chat.rows().single { it.findViewById<View>(R.id.gift_ll)?.visibility == View.VISIBLE }
            assertEquals(View.GONE, gift.findViewById<View>(R.id.error_gift_view).visibility)
            assertEquals(9, synchronized(server.store) { server.store.users.getValue(id).species })
        }
    }

    @Test
    fun failedGiftShowsTheResendIconAndResends() {
        // No currency, so the stub refuses the gift and its row ends with status 2.
        val (id, name) = newUser(species = 0)
        withChatService(name) {
            cacheSharedRoles()
            val chat = openChat(5)
            chat.sendGift("玫瑰")
            waitUntil { chat.items().any { it.type == 4 && it.status == 2 } }
            val resend = chat.rows().single { it.findViewById<View>(R.id.gift_ll)?.visibility == View.VISIBLE }.findViewById<View>(R.id.error_gift_view)
            assertEquals(View.VISIBLE, resend.visibility)
            // A resend refused within five seconds of the last send keeps the failed gift.
            chat.lastSentTimestamp = System.currentTimeMillis()
            resend.performClick()
            assertEquals("发送操作过于频繁", ShadowToast.getTextOfLatestToast())
            assertTrue(chat.items().any { it.type == 4 && it.status == 2 })
            chat.lastSentTimestamp = 0
            // One unit of currency lets the resend succeed.
            synchronized(server.store) { server.store.users.getValue(id).species = 1 }
            // With the failed gift at index at and n rows, the events below are removal at at, the
            // resent gift inserted at n-1 (the list now has n-1 rows) and the thanks at n.
            val (at, size) = chat.items().indexOfFirst { it.type == 4 } to chat.items().size
            // Recording starts before the tap, so only the resend's notifications are seen.
            val events = announced(chat.binding.rv.adapter!!)
            resend.performClick()
            waitUntil { chat.items().filter { it.type == 4 }.map { it.status } == listOf(1) }
            // Room must also hold exactly one gift row, and it must be sent, so the failed record
            // is not left behind.
            waitUntil { io { db.chatRecordDao().queryByUserId(id, 5, 0, 10) }.filter { it.type == 4 }.map { it.status } == listOf(1) }
            // The failed row goes, the resent gift comes in at the end, then the role's thanks.
            waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("谢谢你送的[玫瑰]") } }
            assertEquals(listOf("removed $at+1", "inserted ${size - 1}+1", "inserted $size+1"), events.filter { it.startsWith("removed") || it.startsWith("inserted") })
        }
    }

    @Test
    fun tappingASuggestedReplySendsItsText() = withChatService("xiaoming") {
        cacheSharedRoles()
        val chat = openChat(5)
        chat.send("你喜欢什么？")
        // The role's raw reply carries button markup, which the screen turns into tappable tags.
        waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("<button>") } }
        val reply = chat.rows().last()
        // The markup is stripped from the bubble's text.
        assertFalse(reply.findViewById<TextView>(R.id.content_view).text.contains("button"))
        val tags = reply.findViewById<ViewGroup>(R.id.fl)
        assertEquals(listOf("多讲讲你喜欢什么", "换个话题"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        chat.lastSentTimestamp = 0
        // Tapping the second tag sends its text as an own message from id 2, the id whose records
        // the other tests query.
        tags.getChildAt(1).performClick()
        waitUntil { chat.items().any { it.fromId == 2 && it.content == "换个话题" && it.status == 1 } }
        waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("你说「换个话题」") } }
    }

    @Test
    fun voiceReplyPlaysAndKeepsALocalCopy() = withChatService("xiaoming") {
        val players = CopyOnWriteArrayList<MediaPlayer>()
        // Every MediaPlayer the app creates is captured, so the test can find the one playing the
        // voice URL.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        cacheSharedRoles()
        val chat = openChat(6)
        chat.send("来点音乐")
        waitUntil { chat.items().any { it.type == 2 } }
        val voice = chat.items().single { it.type == 2 }
        val source = DataSource.toDataSource(RetrofitUtils.url + voice.voiceUrl)
        // Registering the source lets the shadow player prepare it: a duration of 500 ms and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(500, 0))
        chat.rows().last().findViewById<View>(R.id.voice_ll).performClick()
        // Playback is proved on the player whose data source is the full server URL of the voice
        // record.
        waitUntil { players.any { shadowOf(it).dataSource == source && it.isPlaying } }
        waitUntil { io { db.chatRecordDao().queryByUserId(2, 6, 0, 10) }.any { it.voicePath != null } }
        val copy = File(io { db.chatRecordDao().queryByUserId(2, 6, 0, 10) }.single { it.voicePath != null }.voicePath!!)
        // The locally saved file must match the bytes the stub server holds for that voice URL.
        assertArrayEquals(synchronized(server.store) { server.store.files.getValue(voice.voiceUrl!!).second }, copy.readBytes())
    }

    @Test
    fun deletingAMessageRemovesItFromTheListAndRoom() = withChatService("xiaoming") {
        cacheSharedRoles()
        val chat = openChat(5)
        chat.send("这句要删掉")
        waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("这句要删掉") } }
        val mine = chat.items().single { it.content == "这句要删掉" }
        chat.rows().first { it.findViewById<TextView>(R.id.content_view).text.toString() == "这句要删掉" }.findViewById<View>(R.id.content_view).performClick()
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.deleteView.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("确认删除？", confirm.binding.titleView.text.toString())
        // The index is taken and recording starts before the confirm tap, so the first event is
        // this removal.
        val (at, events) = chat.items().indexOf(mine) to announced(chat.binding.rv.adapter!!)
        confirm.binding.confirmView.performClick()
        // The row leaves the adapter at once, while the Room delete is awaited below.
        assertEquals("removed $at+1", events.first())
        waitUntil { io { db.chatRecordDao().queryByUserId(2, 5, 0, 10) }.none { it.recordId == mine.recordId } }
        assertTrue(chat.items().none { it.recordId == mine.recordId })
        assertTrue(chat.rows().none { it.findViewById<TextView>(R.id.content_view).text.toString() == "这句要删掉" })
    }

    @Test
    fun pullingDownLoadsTheOlderPage() {
        signIn("xiaohong")
        // The peer connects with xiaohong's token before newUser and withChatService sign the new
        // account in.
        val peer = Peer(MyApplication.token)
        val (id, name) = newUser()
        withChatService(name) { service ->
            for (i in 1..16) {
                // Each message goes from the peer to the new account and is awaited in Room before
                // the next is sent, so the stored order is 1 to 16.
                peer.send(Gson().toJson(ChatMessageBean(id, "第${i}条", 1, 3, 0, -1, 1, null, null, null)))
                waitUntil { io { db.chatRecordDao().queryByUserId(id, 3, 0, 20) }.size == i }
            }
            peer.closeBlocking()
            val screen = chatScreen(3)
            val chat = screen.get()
            // The first page holds the newest 15 of the 16 messages, so only 第1条 is above it.
            assertEquals((2..16).map { "第${it}条" }, chat.items().map { it.content })
            chat.send("我的一条")
            waitUntil { chat.items().any { it.content == "我的一条" && it.status == 1 } }
            val events = announced(chat.binding.rv.adapter!!)
            chat.binding.srl.autoRefresh()
            // Each poll moves the main looper 50 ms on, so the refresh layout's delayed steps can
            // run.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); chat.items().first().content == "第1条" }
            assertEquals((1..16).map { "第${it}条" } + "我的一条", chat.items().map { it.content })
            // Left and come back to: the first page again, and the next pull loads the one above it.
            screen.pause().stop().restart().start().resume()
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); chat.items().size == 15 && chat.binding.srl.state == RefreshState.None }
            chat.binding.srl.autoRefresh()
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); chat.items().first().content == "第1条" }
            assertEquals((1..16).map { "第${it}条" } + "我的一条", chat.items().map { it.content })
            // "inserted 0+1" is the first pull; "all" and then "inserted 0+15" are the reload on
            // return; "inserted 0+2" is the second pull bringing 第1条 and 第2条, making 17 rows.
            assertEquals(listOf("inserted 0+1", "all", "inserted 0+15", "inserted 0+2"), events)
            // A message kept while the socket was down comes with the reconnect's unread sync and shows here.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            // The record is queued in the stub's pending store with a timestamp in this pattern,
            // standing for a message kept while the socket was down.
            synchronized(server.store) { server.store.pending += ChatRecordBean(server.store.nextId(), time, "第17条", 3, false, id, 1, null, null, null) }
            (service.get().onBind(Intent()) as ChatBinder).getUnread()
            waitUntil { chat.items().last().content == "第17条" }
        }
    }

    @Test
    fun chatSettingsSaveTheContextNumberAndClearTheRecords() = withChatService("xiaoming") {
        cacheSharedRoles()
        val chat = openChat(5)
        chat.send("记住我")
        // Waits until the role's reply has a recordId, so a stored record exists for the clear
        // below.
        waitUntil { chat.items().any { it.fromId == 5 && it.recordId != -1 } }
        chat.binding.moreView.performClick()
        // The activity that the more tap started is built from its intent, so SetChatActivity gets
        // the same extras.
        val set = Robolectric.buildActivity(SetChatActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        waitUntil { set.binding.contextLl.visibility == View.VISIBLE }
        // The context number shown before any change is 10.
        assertEquals("10", set.binding.contextNumberView.text.toString())
        set.binding.seekBar.progress = 4
        // Setting the progress in code does not call onStopTrackingTouch, which the setting is
        // saved from, so the listener is called by hand.
        shadowOf(set.binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(set.binding.seekBar)
        waitUntil { io { db.chatGPTDao().queryChatGPTByUserId(5) }!!.contextNumber == 4 }
        set.binding.emptyView.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("清空全部记录", confirm.binding.titleView.text.toString())
        confirm.binding.confirmView.performClick()
        waitUntil { io { db.chatRecordDao().queryByUserId(2, 5, 0, 10) }.isEmpty() }
    }

    @Test
    fun blankTextIsIgnoredAndASecondSendWithinFiveSecondsIsRefused() = withChatService("xiaoming") {
        cacheSharedRoles()
        val chat = openChat(5)
        // Whitespace-only text is dropped without even the rate-limit toast.
        chat.send("   ")
        assertNull(ShadowToast.getLatestToast())
        chat.send("第一句")
        // Sent right after the first one, inside five seconds, this is refused and its text stays
        // in the box.
        chat.send("第二句")
        assertEquals("发送操作过于频繁", ShadowToast.getTextOfLatestToast())
        assertEquals("第二句", chat.binding.textView.text.toString())
        waitUntil { chat.items().any { it.content == "第一句" && it.status == 1 } }
        assertEquals(listOf("第一句"), chat.items().filter { it.fromId == 2 }.map { it.content })
    }

    @Test
    fun signedOutSendAndGiftOpenLogin() = withChatService(null) {
        cacheSharedRoles()
        val chat = openChat(5)
        chat.send("你好")
        assertEquals(LoginActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        chat.binding.giftView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertEquals("你好", chat.binding.textView.text.toString())
        // Nothing was sent or stored, so every item still has recordId -1.
        assertTrue(chat.items().all { it.recordId == -1 })
    }

    @Test
    fun historySentToARoleKeepsItsContextNumberAndSkipsFailedAndVoiceMessages() {
        val (_, name) = newUser()
        withChatService(name) { service ->
            val sent = CopyOnWriteArrayList<String>()
            (service.get().onBind(Intent()) as ChatBinder).setMessageListener { if (it.recordId != -1) sent += it.text }
            cacheSharedRoles()
            val dao = db.chatGPTDao()
            // Role 6's context number is cut to 3 before its screen opens.
            io { dao.updateChatGPT(dao.queryChatGPTByUserId(6)!!.apply { contextNumber = 3 }) }
            val chat = openChat(6)
            chat.send("一")
            waitUntil { chat.items().any { it.type == 2 } }
            chat.sendGift("玫瑰")
            waitUntil { chat.items().any { it.type == 4 && it.status == 2 } }
            chat.lastSentTimestamp = 0
            chat.send("二")
            // Three recorded sends; the middle one is not checked.
            waitUntil { sent.size == 3 }
            // The first history holds the role's greeting and "一".
            assertEquals(listOf("assistant:这里是阿声的电台，想听点什么？", "user:一"), history(sent[0]))
            // The third holds only "一" and "二": the voice reply, the failed gift and the greeting
            // are not in it.
            assertEquals(listOf("user:一", "user:二"), history(sent[2]))
        }
    }

    /**
     * Parses a history JSON array into "role:content" strings for easy comparison.
     */
    private fun history(json: String) = Gson().fromJson(json, Array<ChatMessage>::class.java).map { "${it.role}:${it.content}" }
}

/**
 * Signs [userName] in (null: signed out), creates ChatService as the host does (its binder answers the app's bindService),
 * waits for its socket and runs [work].
 */
fun withChatService(userName: String?, work: (ServiceController<ChatService>) -> Unit) {
    userName?.let { signIn(it) }
    val app = RuntimeEnvironment.getApplication()
    // Existing open-log count, so only an open after this service starts satisfies the wait.
    val opened = ShadowLog.getLogsForTag("ChatWebSocketClient").count { it.msg.startsWith("onOpen") }
    val service = Robolectric.buildService(ChatService::class.java).create()
    try {
        // Any bindService to ChatService now gets this service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), service.get().onBind(Intent()))
        // A signed-out run skips the wait.
        if (userName != null) waitUntil { ShadowLog.getLogsForTag("ChatWebSocketClient").count { it.msg.startsWith("onOpen") } > opened }
        work(service)
    } finally {
        // Runs even if work throws.
        service.destroy()
    }
}

/** The shared-roles page caches every shared role and its account into Room, as the home pages do. */
fun cacheSharedRoles() {
    // Setup runs the shared-roles page, which writes the roles into Room.
    Robolectric.buildActivity(ShareGPTActivity::class.java).setup()
    val db = AppDatabaseUtils.appDatabase
    // Waits until accounts 4, 5 and 6 and their role rows are all in Room.
    waitUntil { io { listOf(4, 5, 6).all { db.userDao().query(it) > 0 && db.chatGPTDao().queryChatGPTByUserId(it) != null } } }
}

fun openChat(userId: Int): ChatActivity = chatScreen(userId).get()

fun chatScreen(userId: Int): ActivityController<ChatActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("userId", userId)
    // setup takes the screen through create, start and resume.
    val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    // A non-empty name means the role has loaded.
    waitUntil { screen.get().binding.nameView.text.isNotEmpty() }
    return screen
}

fun ChatActivity.send(text: String) {
    binding.textView.setText(text)
    binding.sendView.performClick()
}

/** gift_view -> GiftDialog -> the gift named [name] -> GiftConfirmDialog's confirm_view. */
fun ChatActivity.sendGift(name: String) {
    binding.giftView.performClick()
    // The gift dialog is shown under the tag "reward"; its view is awaited before its list is
    // read.
    waitUntil { (supportFragmentManager.findFragmentByTag("reward") as GiftDialog?)?.view != null }
    val gifts = (supportFragmentManager.findFragmentByTag("reward") as GiftDialog).binding.rv
    waitUntil { (gifts.adapter?.itemCount ?: 0) > 0 }
    // Without a layout pass the RecyclerView has no children to search.
    layOut(gifts.rootView)
    (0 until gifts.childCount).map { gifts.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name_view).text == name }.performClick()
    waitUntil { (supportFragmentManager.findFragmentByTag("GiftConfirmDialog") as GiftConfirmDialog?)?.view != null }
    (supportFragmentManager.findFragmentByTag("GiftConfirmDialog") as GiftConfirmDialog).binding.confirmView.performClick()
}

/**
 * ViewModelProvider(this) returns the activity's existing ChatViewModel; toList gives a snapshot
 * that later changes do not affect.
 */
fun ChatActivity.items(): List<ChatItemData> = ViewModelProvider(this)[ChatViewModel::class.java].dataList.toList()

/** Lays the screen out and returns the chat list's rows, top to bottom. */
fun ChatActivity.rows(): List<View> {
    layOut(window.decorView)
    return (0 until binding.rv.childCount).map { binding.rv.getChildAt(it) }
}

/** Measures and lays out [root] as a tall phone screen, so lists bind all their rows. */
fun layOut(root: View) {
    // Exact 720 by 4000 specs, tall enough that the lists bind every row in these tests.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 720, 4000)
}

/** A new account on the stub server (no history, [species] currency); returns its id and user name. */
fun newUser(species: Int = 0): Pair<Int, String> = synchronized(Stub.server.store) {
    val store = Stub.server.store
    val id = store.nextId()
    // The new account borrows user 2's avatar; "user$id" is both the user name returned and the
    // one that signs in.
    store.users[id] = User(id, "user$id", SEED_PASSWORD, "user$id@example.com", "用户$id", store.users.getValue(2).avatar, 2).also { it.species = species }
    id to "user$id"
}

/** Another phone's chat socket, opened with [token]. */
class Peer(token: String) : WebSocketClient(URI(Stub.server.wsUrl + token)) {
    init {
        // Connects in the constructor with a 5-second limit; check throws if the connection does
        // not open.
        check(connectBlocking(5, TimeUnit.SECONDS))
    }
    /**
     * The callbacks do nothing, because the peer is only used to send.
     */
    override fun onOpen(handshakedata: ServerHandshake?) {}
    override fun onMessage(message: String?) {}
    override fun onClose(code: Int, reason: String?, remote: Boolean) {}
    override fun onError(ex: Exception?) {}
}
