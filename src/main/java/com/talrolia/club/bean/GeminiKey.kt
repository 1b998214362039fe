package com.talrolia.club.bean

/**
 * Only isShare is mutable, so the share switch can update it in place.
 */
data class GeminiKey(
    val id: Int,
    val key: String,
    val errorMes: String?,
    var isShare: Boolean
)
