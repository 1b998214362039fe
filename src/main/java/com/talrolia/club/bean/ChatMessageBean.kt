package com.talrolia.club.bean

/**
 * KT 类，数据类
 */
data class ChatMessageBean(
    val toId: Int, val text: String, val recordId: Int,
    val fromId: Int, var status: Int, var newRecordId: Int,
    var type: Int, var giftId: Int?, var giftIcon: String?,
    var voiceUrl: String?
)
