/*
 * Room DAO over chat_message; its read query also looks up lastTime in the user table.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrolia.club.room.dto.MessageItemDataDto

@Dao
interface ChatMessageDao {
    /**
     * Counts rows where userId equals the argument, groupUserId equals that row's own userId, and
     * updateDate is later than the user's lastTime. The aliases recordId and number let Room map
     * the result onto MessageItemDataDto.
     */
    @Query("select recordId,count(*) number from chat_message where groupUserId =userId and userId=:groupUserId and updateDate > (select lastTime from user where id = :groupUserId)")
    fun queryMessage(groupUserId:Int): List<MessageItemDataDto>
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatMessage(chatMessage: ChatMessage):Long
    /**
     * Sets updateDate on every row matching all three ids.
     */
    @Query("update chat_message set updateDate =:time where recordId =:recordId and groupUserId =:groupUserId and userId =:userId")
    fun updateChatMessage(userId:Int,recordId: Int,groupUserId: Int,time:Long)

    @Query("select count(*) from chat_message where userId =:userId and groupUserId =:groupUserId")
    fun queryByUserIdAndGroupUserId(userId:Int,groupUserId:Int):Int

}
