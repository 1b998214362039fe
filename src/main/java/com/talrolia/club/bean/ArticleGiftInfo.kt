/*
 * Links one user (id, name, photo), one gift (id, name, icon) and one article (id, title).
 */
package com.talrolia.club.bean

data class ArticleGiftInfo(
    val articleId: Int,
    val userId: Int,
    val userNackname: String,
    val userProfilePhoto: String,
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val articleTitle: String
)
