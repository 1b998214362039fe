package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is caller-assigned; inserting an existing id replaces that row.
 */
@Entity
data class ViewsHistory(
    @PrimaryKey
    val id: Int,
    var articleId: Int,
    var title: String,
    var sortName: String,
    var time: String
)
