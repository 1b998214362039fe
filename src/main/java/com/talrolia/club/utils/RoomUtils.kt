/*
 * Keeps the local Room copies of users and chat-list entries in step with the server.
 * updateChatMessage checks the user table first. If the user is missing, it calls
 * synchronizeInsertUser, which fetches the profile synchronously and inserts it, and only then
 * writes the chat entry. updateUser is the insert-or-update path for when a profile is already in
 * hand. Every method does blocking database or network work on the calling thread.
 */
package com.talrolia.club.utils

import com.talrolia.club.MyApplication
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatMessage
import com.talrolia.club.room.User
import java.util.Date

object RoomUtils {

    /**
     * 同步添加User
     */
    fun synchronizeInsertUser(userId: Int):Boolean{
        val db = AppDatabaseUtils.appDatabase.userDao()
        val userRequest =
            RetrofitUtils.createNetService(NetService::class.java).getUserInfo(userId)
        // execute runs the request synchronously. A null body, a non-200 code or a row id that is
        // not positive all end in false.
        val result = userRequest.execute().body()
        result?.let {
            if (it.code == 200) {
                val user = User(it.data.userId,
                    it.data.userNackname,
                    it.data.userProfilePhoto,
                    it.data.gender,
                    it.data.intro,
                    it.data.userEmail,
                    it.data.userCreatedTime,
                    it.data.species,
                    it.data.fans,
                    it.data.follow, it.data.birthDate, it.data.roleId, it.data.roleName, it.data.roleColor, it.data.level,
                    tokenAmount = it.data.tokenAmount, allowPrivateChat = it.data.allowPrivateChat)
                val insertId = db.insertUser(user)
                if (insertId > 0){
                    return true
                }
            }
        }
        return false
    }

    /**
     * 更新或插入 User
     */
    fun updateUser(user:User){
        val db = AppDatabaseUtils.appDatabase.userDao()
        // A count below 1 means no row is stored for this userId, so the user is inserted;
        // otherwise the stored row is overwritten.
        if (db.query(user.userId) < 1) {
            db.insertUser(user)
        } else {
            db.updateUser(user)
        }
    }

    /**
     * 更新 ChatMessage
     */
    fun updateChatMessage(userId:Int,recordId:Int){
        val db = AppDatabaseUtils.appDatabase.chatMessageDao()
        val userDb = AppDatabaseUtils.appDatabase.userDao()
        val count  = userDb.query(userId)
        // One timestamp serves whichever insert or update runs below.
        val date = Date()
        if (count < 1){
            // If the profile cannot be fetched and stored, this method writes no chat entry for
            // that user either.
            if (synchronizeInsertUser(userId)){
                db.insertChatMessage(
                    ChatMessage(
                        0,
                        userId = userId,
                        recordId = recordId,
                        groupUserId = MyApplication.userId,
                        updateDate = date.time
                    )
                )
            }
        } else {
           val messageCount = db.queryByUserIdAndGroupUserId(userId, MyApplication.userId)
            // One entry is kept per pair of userId and the current MyApplication.userId. The first
            // message inserts it, and later messages only move its recordId and time.
            if (messageCount < 1){
                db.insertChatMessage(
                    ChatMessage(
                        0,
                        userId = userId,
                        recordId = recordId,
                        groupUserId = MyApplication.userId,
                        updateDate = date.time
                    )
                )
            } else {
                db.updateChatMessage(
                    userId = userId,
                    recordId = recordId,
                    groupUserId = MyApplication.userId,
                    time = date.time
                )
            }
        }
    }
}
