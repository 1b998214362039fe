/*
 * Room entity caching one user's profile, keyed by userId; only the nickname, photo, gender,
 * intro, birth date and gptKey fields are var and can change in place.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(
    @PrimaryKey
    val userId: Int,
    var userNickname: String,
    var userProfilePhoto: String,
    var gender: Int,
    var intro: String,
    val userEmail: String,
    val userCreatedTime: String,
    val species: Int,
    val fans: Int,
    val follow: Int,
    var birthDate: String,
    val roleId: Int,
    val roleName: String,
    val roleColor: String,
    val level: Int,
    var gptKey: String = "",
    val tokenAmount: Int,
    val allowPrivateChat: Int,
    val VIPExpiryDate: String = "2024-03-21 11:00:03"
)
