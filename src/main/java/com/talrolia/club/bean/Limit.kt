package com.talrolia.club.bean

/**
 * One page of a list: total counts every row, data is this page.
 */
data class Limit<T>(
    val total: Int,
    val data: T
)
