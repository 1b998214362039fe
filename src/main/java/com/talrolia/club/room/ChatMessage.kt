/*
 * Room entity mapping one chat_message row, keyed by id.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("chat_message")
data class ChatMessage(
    @PrimaryKey
    val id: Int,
    val userId: Int,
    val recordId: Int,
    val groupUserId: Int,
    val updateDate: Long
)
