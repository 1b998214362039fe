package com.talrolia.club.service

import android.content.Context
import android.media.MediaPlayer
import android.os.Binder
import android.util.Log
import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.bean.Result
import com.talrolia.club.chat.ChatItemData
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatRecord
import com.talrolia.club.utils.DownloadTask
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.webSocket.ChatWebSocketClient
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatBinder(val context: Context):Binder() {
    var mediaPlayer:MediaPlayer ?= null
    private lateinit var client:ChatWebSocketClient
    internal var recordListener:((ChatRecord)->Unit) ?= null
    companion object {
        var sound = false
        val urlList = listOf(System.getProperty("talrolia.ws", "ws://api.service.example/im/server/"))
        var url = urlList[0]
    }
    var status = true
    // 心跳：每10秒检查一次连接，断开时重连并拉取未读消息
    private val heartbeat = Thread {
        while (status){
            Log.i("TAG", "Thread : 心跳检测 ")
            Thread.sleep(10000)
            if (!client.isOpen && status && MyApplication.token!="") {
                try {
                    client.reconnect()
                    getUnread()
                }catch (e:Exception) {
                }
                Log.i("TAG", "重新连接 ")
            }
        }
    }


    fun getUnread() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getUnread().enqueue(object : Callback<Result<List<ChatRecordBean>>> {
            override fun onResponse(
                call: Call<Result<List<ChatRecordBean>>>,
                response: Response<Result<List<ChatRecordBean>>>
            ) {
                response.body()?.let {
                    if (it.code == 200 && it.data != null && it.data.isNotEmpty()) {
                        // insert
                        CoroutineScope(Dispatchers.IO).launch {
                            insertUnread(it.data)
                            netService.updateRead().execute()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Result<List<ChatRecordBean>>>, t: Throwable) {

            }

        })
    }
    internal fun insertUnread(list: List<ChatRecordBean>) {
        list.forEach {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it.chatTime)?.time?:0L
            val chatRecord =
                insertChatRecord(it.content, it.toId, it.fromId, 1,time,0,it.type,it.giftId,it.giftIcon,it.voiceUrl,null)
            // 更新维护列表的内容
            RoomUtils.updateChatMessage(it.fromId, chatRecord.recordId)
            // 显示: recordId -1 marks a new message to the listeners, as in receiveMessage
            val chatMessage = ChatMessageBean(
                it.toId,it.content,-1,it.fromId, 1,chatRecord.recordId,it.type,it.giftId,it.giftIcon,it.voiceUrl
            )
            listMessageListener.forEach { func ->
                func?.invoke(chatMessage)
            }
        }
    }

    fun setMessageListener(listener:((ChatMessageBean)->Unit)){
        listMessageListener.add(listener)
    }
    internal fun playMusic(){
        if(!sound){
            return
        }
        if (mediaPlayer==null){
            mediaPlayer = MediaPlayer.create(context, R.raw.fe)
        }
        mediaPlayer?.start()
    }
    fun initWebSocket(){
        val uri = URI.create("$url${MyApplication.token}")
        client = object :ChatWebSocketClient(uri){
            override fun onMessage(message: String) {
                super.onMessage(message)
                receiveMessage(message)
            }
        }
        client.connect()
        heartbeat.start()

    }
    fun setRecordListener(listener:((ChatRecord)->Unit)){
        recordListener = listener
    }
    internal val listMessageListener = ArrayList<((ChatMessageBean)->Unit)?>()
    // type 0 文本 1 语音 2 礼物
    fun sendMessage(mes:String,toId:Int,type:Int,giftId:Int?=null,giftIcon:String?=null){
        CoroutineScope(Dispatchers.IO).launch {
        // status 0发送中 1已经发送接收成功 2已经发送接收失败
        val chatRecord = insertChatRecord(
            mes, toId, MyApplication.userId, 0,1,type,giftId,giftIcon,null,null
        )
        // The bubble is posted before the send, so the ack's status update finds it
        recordListener?.invoke(chatRecord)
        val chatMessageBean =
            ChatMessageBean(toId,mes, recordId = chatRecord.recordId,-1, 0,-1,type,giftId,giftIcon,null)
        if(client.isOpen){
            client.send(Gson().toJson(chatMessageBean))
        }
            // 本地维护聊天列表少一个依赖
            RoomUtils.updateChatMessage(toId,chatRecord.recordId)
        }
    }
    // 发送ai聊天
    fun sendGPTMessage(mes:String,toId:Int,gptMes:String, type:Int,giftId:Int?=null,giftIcon:String?=null){
        CoroutineScope(Dispatchers.IO).launch {
        // status 0发送中 1已经发送接收成功 2已经发送接收失败
        val chatRecord = insertChatRecord(
            mes, toId, MyApplication.userId, 0,1,type,giftId,giftIcon,null,null
        )
        // The bubble is posted before the send, so the ack's status update finds it
        recordListener?.invoke(chatRecord)
        val chatMessageBean =
            ChatMessageBean(toId,gptMes, recordId = chatRecord.recordId,-1, 0,-1,type,giftId,giftIcon,null)
        if(client.isOpen){
            client.send(Gson().toJson(chatMessageBean))
        }
            // 本地维护聊天列表少一个依赖
            RoomUtils.updateChatMessage(toId,chatRecord.recordId)
        }
    }
    fun receiveMessage(mes:String){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val message = Gson().fromJson(mes, ChatMessageBean::class.java)
                if(message.recordId==-1){
                    // 接收到的消息存本地
                    val chatRecord = insertChatRecord(
                        message.text,
                        MyApplication.userId,
                        message.fromId,
                        1,
                        0,
                        message.type,
                        message.giftId,
                        message.giftIcon,
                        message.voiceUrl,
                        null
                    )
                    // 本地维护聊天列表少一个依赖
                    RoomUtils.updateChatMessage(message.fromId, chatRecord.recordId)
                    playMusic()
                    message.newRecordId = chatRecord.recordId
                }else {
                    // 接收到已经回复的消息修改消息状态
                    withContext(Dispatchers.Main){
                       updateChatRecord(message.recordId,message.status)
                    }

                }
                listMessageListener.forEach {
                    it?.invoke(message)
                }
            }catch (e:Exception) {
                Log.i("TAG", "receiveMessage: 处理数据异常")
            }
        }
    }

    fun closeClient(){
        client.close()
    }

    // status 0发送中 1已经发送接收成功 2已经发送接收失败
    internal fun updateChatRecord(id:Int,status: Int){
        CoroutineScope(Dispatchers.IO).launch {
            val chatDao = AppDatabaseUtils.appDatabase.chatRecordDao()
            chatDao.updateChatStatus(id, status)
        }
    }
    internal fun insertChatRecord(mes: String, toId:Int, fromId:Int, status: Int, read:Int, type:Int, giftId:Int?,giftIcon:String?, voiceUrl:String?, voicePath:String?): ChatRecord {
        return insertChatRecord(mes,toId,fromId,status,Date().time,read,type,giftId,giftIcon,voiceUrl,voicePath)

    }

    private fun insertChatRecord(mes: String, toId:Int, fromId:Int, status: Int,time:Long, read:Int, type:Int, giftId:Int?,giftIcon:String?,voiceUrl:String?,voicePath:String?):ChatRecord{
        val chatDao = AppDatabaseUtils.appDatabase.chatRecordDao()
        val chatRecord =
            ChatRecord(
               recordId = 0, fromId = fromId, toId = toId, content = mes, type = type, chatTime = time, status = status, read = read,giftId=giftId,giftIcon=giftIcon,
                voiceUrl = voiceUrl,voicePath=voicePath
            )
        return chatRecord.copy(recordId = chatDao.insert(chatRecord).toInt())
    }

    // 下载语音
    fun downloadVoice(data:ChatItemData, context: Context){
        CoroutineScope(Dispatchers.IO).launch {
           val path = DownloadTask.downloadVoice(RetrofitUtils.url+data.voiceUrl,context)
            if(path != null){
                AppDatabaseUtils.appDatabase.chatRecordDao().updateVoicePath(data.recordId,path)
            }
        }
    }


}
