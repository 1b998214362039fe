/*
 * Room DAO over chat_gpt with blocking methods; the builder does not allow main-thread queries, so
 * callers must run them on a background thread.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGPTDao {
    @Query("select * from chat_gpt where status =1")
    fun queryChatGPTByStatus2(): List<ChatGPT>

    /**
     * With IGNORE, a duplicate id leaves the stored row untouched and returns -1 instead of a
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatGPT(chatGPT: ChatGPT):Long

    @Delete
    fun deleteChatGPT(chatGPT: ChatGPT):Int

    @Update
    fun updateChatGPT(chatGPT: ChatGPT):Int

    @Query("select * from chat_gpt where id =:id")
    fun queryChatGPTById(id: Int): ChatGPT?
    @Query("select * from chat_gpt where userId =:userId")
    fun queryChatGPTByUserId(userId: Int): ChatGPT?
}
