/*
 * Holds one user's profile, follower counts, role and account data, mostly as mutable properties.
 */
package com.talrolia.club.bean

/**
 * androidId is the only nullable property; the last three are read-only after construction.
 */
data class UserInfoBean(
    var fans: Int,
    var follow: Int,
    var gender: Int,
    var intro: String,
    var species: Int,
    var userCreatedTime: String,
    var userEmail: String,
    var userId: Int,
    var userNackname: String,
    var userName: String,
    var userProfilePhoto: String,
    var userStatus: Boolean,
    var followTarget:Boolean,
    var birthDate: String,
    var roleId: Int,
    var roleName: String,
   var level:Int,
   var roleColor: String,
   var androidId: String?,
   var userGptKey: String,
    val tokenAmount: Int,
    val allowPrivateChat: Int,
    val VIPExpiryDate: String,
)
