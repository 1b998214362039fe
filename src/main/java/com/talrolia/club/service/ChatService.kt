/*
 * Bound service that keeps one ChatBinder for its whole life: onCreate sets it up and loads the
 * sound setting, onBind hands it to clients, and onDestroy shuts it down.
 */
package com.talrolia.club.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.talrolia.club.utils.SPUtils

class ChatService : Service() {
    private val chatBinder = ChatBinder(this)

    override fun onCreate() {
        super.onCreate()
        Log.i("TAG", "onCreate: 服务被创建")
        chatBinder.initWebSocket()
        chatBinder.getUnread()
        //初始化是否播放声音
        ChatBinder.sound = SPUtils.getInstance().getBoolean(SPUtils.SOUND,true)
    }

    override fun onBind(intent: Intent): IBinder {
        return chatBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("TAG", "onDestroy:服务关闭 ")
        chatBinder.status = false
        chatBinder.closeClient()
    }
}
