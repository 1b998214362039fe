/*
 * Value for one stored chat record; only the gift and voice fields are nullable and reassignable.
 */
package com.talrolia.club.bean

data class ChatRecordBean(
    val chatId: Int,
    val chatTime: String,
    val content: String,
    val fromId: Int,
    val read: Boolean,
    val toId: Int,
    val type: Int,
    var giftId: Int?,
    var giftIcon: String?,
    var voiceUrl: String?
)
