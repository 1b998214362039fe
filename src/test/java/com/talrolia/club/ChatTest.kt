package com.talrolia.club

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.chat.ChatItemData
import com.talrolia.club.chat.ChatViewModel
import com.talrolia.club.home.ShareGPTActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatService
import com.talrolia.club.stub.SEED_PASSWORD
import com.talrolia.club.stub.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    @Test
    fun textToAnAiRoleShowsOwnBubbleTheAckAndTheRolesReply() = withChatService("xiaoming") {
        cacheSharedRoles()
        val chat = openChat(5)
        chat.binding.textView.setText("今天下雨了")
        chat.binding.sendView.performClick()
        waitUntil { chat.items().any { it.content == "今天下雨了" && it.status == 1 } }
        waitUntil { chat.items().any { it.fromId == 5 && it.content.contains("你说「今天下雨了」") } }
        val rows = chat.rows()
        val own = rows.first { it.findViewById<TextView>(R.id.content_view).text.toString() == "今天下雨了" }
        assertEquals(View.GONE, own.findViewById<View>(R.id.error_content_view).visibility)
        assertTrue(rows.last().findViewById<TextView>(R.id.content_view).text.startsWith("你好呀，我是林小雪"))
        assertEquals("", chat.binding.textView.text.toString())
    }
}

/** Signs [userName] in, creates ChatService as the host does (its binder answers the app's bindService) and runs [work]. */
fun withChatService(userName: String, work: (ServiceController<ChatService>) -> Unit) {
    signIn(userName)
    val app = RuntimeEnvironment.getApplication()
    val opened = ShadowLog.getLogsForTag("ChatWebSocketClient").count { it.msg.startsWith("onOpen") }
    val service = Robolectric.buildService(ChatService::class.java).create()
    try {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), service.get().onBind(Intent()))
        waitUntil { ShadowLog.getLogsForTag("ChatWebSocketClient").count { it.msg.startsWith("onOpen") } > opened }
        work(service)
    } finally {
        service.destroy()
    }
}

/** The shared-roles page caches every shared role and its account into Room, as the home pages do. */
fun cacheSharedRoles() {
    Robolectric.buildActivity(ShareGPTActivity::class.java).setup()
    val db = AppDatabaseUtils.appDatabase
    waitUntil { io { listOf(4, 5, 6).all { db.userDao().query(it) > 0 && db.chatGPTDao().queryChatGPBYUserId(it) != null } } }
}

fun openChat(userId: Int): ChatActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("userId", userId)
    val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    waitUntil { chat.binding.nameView.text.isNotEmpty() }
    return chat
}

fun ChatActivity.items(): List<ChatItemData> = ViewModelProvider(this)[ChatViewModel::class.java].dataList.toList()

/** Lays the screen out at phone size and returns the chat list's rows, top to bottom. */
fun ChatActivity.rows(): List<View> = layOut().let { (0 until binding.rv.childCount).map { binding.rv.getChildAt(it) } }

fun Activity.layOut() {
    val root = window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 720, 4000)
}

/** A new account on the stub server (no history, [species] currency); returns its id and user name. */
fun newUser(species: Int = 0): Pair<Int, String> = synchronized(Stub.server.store) {
    val store = Stub.server.store
    val id = store.nextId()
    store.users[id] = User(id, "user$id", SEED_PASSWORD, "user$id@example.com", "用户$id", store.users.getValue(2).avatar, 2).also { it.species = species }
    id to "user$id"
}
