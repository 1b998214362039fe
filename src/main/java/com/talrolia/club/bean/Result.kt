package com.talrolia.club.bean

/**
 * The common reply wrapper: code 200 is success, msg is the server's text.
 */
data class Result<T>(
    val code: Int,
    val msg: String,
    val data: T
)
