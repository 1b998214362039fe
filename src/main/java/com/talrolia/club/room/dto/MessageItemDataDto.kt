/*
 * Holds one chat message record: the sender's nickname, photo and id, plus its time and content.
 */
package com.talrolia.club.room.dto

data class MessageItemDataDto(
    val userNickname: String,
    val userProfilePhoto: String,
    val userId: Int,
    val recordId: Int,
    val chatTime: Long,
    val content: String
)
