/*
 * One item in the list that StarViewModel loads: a user and an article.
 */
package com.talrolia.club.bean

data class ArticleStarInfo(
    val userProfilePhoto: String,
    val userNackName: String,
    val articleTitle : String,
    val userId : Int,
    val articleId: Int
)
