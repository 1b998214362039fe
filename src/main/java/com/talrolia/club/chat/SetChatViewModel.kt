/*
 * Holds the contact's User and ChatGPT rows for SetChatActivity. initData blocks on database
 * queries, so callers run it off the main thread. saveContextNumber needs initData to have found a
 * ChatGPT row first.
 */
package com.talrolia.club.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetChatViewModel : ViewModel() {

    var user: User? = null

    var chatGPT: ChatGPT? = null

    /**
     * 初始化数据
     */
    fun initData(userId: Int) {
        user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(userId)
        chatGPT = AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPTByUserId(userId)
    }

    /**
     * 关联上下文数量
     */
    fun saveContextNumber(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // When chatGPT is null nothing is written; otherwise the cached object is changed in
            // place, so later reads of chatGPT see the new number.
            chatGPT?.run {
                AppDatabaseUtils.appDatabase.chatGPTDao().updateChatGPT(
                    this.apply {
                        this.contextNumber = number
                    }
                )
            }
        }
    }
}
