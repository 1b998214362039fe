/*
 * One chat record: sender and receiver ids, text, time, type, status and user, plus mutable gift,
 * voice and playback fields.
 */
package com.talrolia.club.chat

import com.talrolia.club.room.User

data class ChatItemData(
    val recordId: Int,
    val fromId: Int,
    val toId: Int,
    val content: String,
    val chatTime: Long,
    val type: Int,
    var status: Int,
    val user: User,
    var giftId: Int?,
    var giftIcon: String?,
    var voiceUrl: String?,
    var voicePath: String?,
    var playStatus: Boolean = false
)
