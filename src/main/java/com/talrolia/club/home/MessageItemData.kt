/*
 * Holds one row of message data with an unread count that can change.
 */
package com.talrolia.club.home

data class MessageItemData(
    val userNickname: String,
    val userProfilePhoto: String,
    val userId: Int,
    val recordId: Int,
    val chatTime: Long,
    val content: String,
    var unread: Int = 0
)
