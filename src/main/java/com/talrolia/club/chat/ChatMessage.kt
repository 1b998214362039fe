/*
 * A role-tagged message with a type and an optional gift id, serialized to JSON.
 */
package com.talrolia.club.chat

data class ChatMessage(val role: String, val content: String, val type: Int, val giftId: Int?)
