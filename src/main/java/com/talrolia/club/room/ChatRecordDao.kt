/*
 * Room queries over ChatRecord for the conversation between two user ids, matched in either
 * direction. queryUnread, updateRead and deleteRead share one filter: rows the first user sent
 * with status 1 plus rows the second sent with status 0.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatRecordDao {
    /**
     * LIMIT 1 returns a single row even when several share the timestamp.
     */
    @Query("SELECT * FROM ChatRecord WHERE chatTime = :time LIMIT 1")
    fun findByTime(time: Long): ChatRecord?

    @Query("SELECT * FROM ChatRecord WHERE (fromId = :userId AND toId = :toId) OR (fromId = :toId AND toId = :userId) ORDER BY recordId DESC LIMIT :startIndex , :pageSize")
    fun queryByUserId(userId: Int,toId: Int, startIndex: Int, pageSize: Int): List<ChatRecord>

    @Query("SELECT COUNT(*) FROM ChatRecord WHERE (fromId = :userId AND toId = :toId AND status = 1) OR (fromId = :toId AND toId = :userId AND status = 0)")
    fun queryUnread(userId: Int,toId: Int): Int

    @Query("DELETE FROM ChatRecord WHERE recordId = :recordId")
    fun deleteById(recordId: Int): Int

    @Query("DELETE FROM ChatRecord WHERE (fromId = :userId AND toId = :toId AND status = 1) OR (fromId = :toId AND toId = :userId AND status = 0)")
    fun deleteRead(userId: Int,toId: Int): Int

    /**
     * Rows with an existing recordId are skipped, whereas insert aborts with a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg chatRecords: ChatRecord)

    @Insert
    fun insert(chatRecord: ChatRecord): Long

    @Query("UPDATE ChatRecord SET status = :status WHERE recordId = :recordId")
    fun updateChatStatus(recordId: Int, status: Int)

    /**
     * Status 2 fits neither branch of the shared filter, so afterwards queryUnread for the same
     * pair returns 0.
     */
    @Query("UPDATE ChatRecord SET status = 2 WHERE (fromId = :userId AND toId = :toId AND status = 1) OR (fromId = :toId AND toId = :userId AND status = 0)")
    fun updateRead(userId: Int,toId: Int)

    @Query("UPDATE ChatRecord SET voicePath = :path WHERE recordId = :recordId")
    fun updateVoicePath(recordId: Int, path: String)
}
