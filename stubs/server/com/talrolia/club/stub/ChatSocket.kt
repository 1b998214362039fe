// Stand-in for the app's backend chat WebSocket: ws://host:port/im/server/<token>, frames are ChatMessageBean JSON.
package com.talrolia.club.stub

import com.google.gson.Gson
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.bean.ChatRecordBean
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class ChatSocket(private val store: Store, private val ai: AiModel, port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val gson = Gson()
    private val open = HashMap<Int, WebSocket>()
    private val later = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
    val started = CountDownLatch(1)

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val path = handshake.resourceDescriptor
        val userId = synchronized(store) { store.tokens[path.substringAfterLast('/')] }
        if (!path.startsWith("/im/server/") || userId == null) return conn.close(1008, "invalid token")
        conn.setAttachment(userId)
        synchronized(store) { open[userId] = conn }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        val userId = conn.getAttachment<Int>() ?: return
        synchronized(store) { if (open[userId] === conn) open.remove(userId) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) = ex.printStackTrace()

    override fun onMessage(conn: WebSocket, message: String) {
        val from = conn.getAttachment<Int>() ?: return
        val m = try { gson.fromJson(message, ChatMessageBean::class.java) } catch (e: Exception) { return }
        synchronized(store) {
            val sender = store.users.getValue(from)
            val target = store.users[m.toId]
            val gift = m.giftId?.let { id -> store.gifts.find { it.giftId == id } }
            // A gift moves its price from the sender to the receiver; no such user or too little currency fails the message.
            val ok = target != null && (m.type != 4 || (gift != null && store.pay(sender, target, gift.giftPrice)))
            conn.send(gson.toJson(m.copy(fromId = from, status = if (ok) 1 else 2)))
            if (!ok) return
            val role = store.roles.find { it.accountId == m.toId }
            if (role == null) {
                deliver(ChatMessageBean(m.toId, m.text, -1, from, 1, -1, m.type, m.giftId, m.giftIcon, null))
            } else {
                role.heat++
                val reply = ai.reply(role, from, m.text)
                // A model takes a moment; the delay also keeps the reply apart from the sender's own record.
                later.schedule({ synchronized(store) { deliver(reply) } }, 300, TimeUnit.MILLISECONDS)
            }
        }
    }

    /** Sends [m] to its receiver's open socket, else keeps it for /get/chatmes/falseread. */
    private fun deliver(m: ChatMessageBean) {
        val conn = open[m.toId]
        if (conn != null && conn.isOpen) return conn.send(gson.toJson(m))
        store.pending += ChatRecordBean(store.nextId(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()), m.text,
            m.fromId, false, m.toId, m.type, m.giftId, m.giftIcon, m.voiceUrl)
    }
}
