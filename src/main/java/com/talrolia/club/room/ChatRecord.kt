/*
 * Room entity for one chat message between two user ids, keyed by recordId; status, read and gift
 * or voice fields can change.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChatRecord(
    @PrimaryKey val recordId: Int,
    val fromId: Int,
    val toId: Int,
    val content: String,
    val chatTime: Long,
    val type: Int,
    var status: Int,
    var read: Int,
    var giftId: Int? = null,
    var giftIcon: String? = null,
    var voiceUrl: String? = null,
    var voicePath: String? = null
)
