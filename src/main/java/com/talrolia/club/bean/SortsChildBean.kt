/*
 * Wraps a list of SortsChildData with an integer code and message string.
 */
package com.talrolia.club.bean

data class SortsChildBean(
    val code:Int,
    val data: List<SortsChildData>,
    val msg:String
)
