/*
 * Loads a user and its ChatGPT settings from the Room database, then builds a JSON array of
 * role-tagged ChatMessage objects from recent dataList entries plus a new outgoing text. initData
 * must run before handleSendGPTMes, because handleSendGPTMes dereferences chatGPT with !!.
 */
package com.talrolia.club.chat

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User

class ChatViewModel : ViewModel() {
    var chatGPT: ChatGPT? = null
    var user: User? = null
    val dataList = ArrayList<ChatItemData>()
    fun initData(userId: Int) {
        user =
            AppDatabaseUtils.appDatabase.userDao().queryByUserId(userId)
        chatGPT =
            AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPTByUserId(userId)
    }

    fun handleSendGPTMes(text: String, type: Int, giftId: Int?): String {
        val list = ArrayList<ChatMessage>()

        // For this nickname no history is sent, only the new message.
        if (user?.userNickname == "问答") {
            list.add(ChatMessage("user", text, type, giftId))
            return Gson().toJson(list)
        }

        // Walks from newest to oldest, and inserting at index 0 keeps the output in chronological
        // order.
        for (i in (dataList.size - 1) downTo 0) {
            val data = dataList[i]
            if (data.status == 2 || data.type == 2) {
                continue
            }

            // The distance from the end also counts skipped entries. With contextNumber 3 and 10
            // items, only indices 9, 8 and 7 are examined.
            if (dataList.size - 1 - i >= chatGPT!!.contextNumber) {
                break
            }
            if (data.fromId == MyApplication.userId) {
                list.add(
                    0, ChatMessage(
                        "user",
                        data.content,
                        data.type,
                        data.giftId
                    )
                )
            } else {
                list.add(
                    0, ChatMessage(
                        "assistant",
                        data.content,
                        data.type,
                        data.giftId
                    )
                )
            }
        }

        // The new text always goes last as a user message.
        list.add(ChatMessage("user", text, type, giftId))
       return Gson().toJson(list)
    }
}
