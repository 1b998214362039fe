/*
 * Room entity for chat_gpt rows keyed by id; voice, contextNumber and prologue match columns added
 * by the migrations in AppDatabase.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("chat_gpt")
data class ChatGPT(
    @PrimaryKey
    val id: Int,
    val name: String,
    val intro: String,
    val maxToken: Int,
    val system: String,
    val icon: String,
    val userId: Int,
    val model: String,
    val createUserId: Int,
    val sortId: Int,
    val status: Int,
    val auto: Boolean = false,
    val voice: Boolean = false,
    var contextNumber: Int = 10,
    var prologue: String? = null
) {
}
