/*
 * Holds a banner's id, image, title and integer type, with an optional article id and url.
 */
package com.talrolia.club.bean

data class Banner(
    val id: Int,
    val image: String,
    val title: String,
    val articleId: Int?,
    val url: String?,
    val type: Int
)
