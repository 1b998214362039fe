/*
 * Wraps a Java-WebSocket client that speaks the RFC 6455 protocol to the given URI and only logs
 * its lifecycle callbacks: open, each text message, close with reason and code, and errors.
 * Nothing connects until the inherited connect is called.
 */
package com.talrolia.club.webSocket

import android.util.Log
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

open class ChatWebSocketClient(uri: URI):WebSocketClient(uri, Draft_6455()){
    override fun onOpen(handshakedata: ServerHandshake) {
      Log.i("ChatWebSocketClient", "onOpen: ")
    }

    override fun onMessage(message: String) {
      Log.i("ChatWebSocketClient", "WebSocketOnMessage: $message")

    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.i("ChatWebSocketClient", "onClose: $reason code:$code")
    }

    override fun onError(ex: Exception) {
        Log.i("ChatWebSocketClient", "onError: ")
    }
}
