/*
 * Immutable record of a moderator's name, colour, user nickname, id and photo.
 */
package com.talrolia.club.bean

data class ModeratorsInfoBean(
    val moderatorsName: String,
    val moderatorsColor: String,
    val userNackname: String,
    val userId: Int,
    val userProfilePhoto: String
)
