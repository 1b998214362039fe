/*
 * Holds one child category entry; only its select flag is mutable.
 */
package com.talrolia.club.bean

data class SortsChildData(
    val parentSortId: Int,
    val sortAlias: String,
    val sortDescription: String,
    val sortIcon: String,
    val sortId: Int,
    val sortName: String,
    var select: Boolean
)
