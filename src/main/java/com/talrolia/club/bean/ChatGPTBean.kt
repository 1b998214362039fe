/*
 * Read-only value holding one chat configuration's settings and display data.
 */
package com.talrolia.club.bean

/**
 * Only userNackname and prologue may be null; generated equality compares all sixteen properties.
 */
data class ChatGPTBean(
    val id: Int,
    val name: String,
    val intro: String,
    val maxToken: Int,
    val system: String,
    val icon: String,
    val userId: Int,
    val model: String,
    val createUserId: Int,
    val status: Int,
    val sortId: Int,
    val userNackname: String?,
    val auto: Boolean,
    val voice: Boolean,
    val heat: Int,
    val prologue: String?
)
