/*
 * Immutable record of one game's id, name, icon, tag and detail.
 */
package com.talrolia.club.bean

data class GameBean(
    val id: Int,
    val name: String,
    val icon: String,
    val tag: String,
    val detail: String
)
