/*
 * Room entity for one viewed article; an id of 0 is assigned on insert.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ViewsHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var articleId: Int,
    var title: String,
    var sortName: String,
    var time: String
)
