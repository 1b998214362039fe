/*
 * Room access to the article view history, listed newest id first.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ViewsHistoryDao {
    @Query("SELECT * FROM ViewsHistory ORDER BY id DESC")
    fun getAll(): List<ViewsHistory>

    /**
     * REPLACE overwrites a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg history: ViewsHistory)

    @Delete
    fun delete(history: ViewsHistory)

    /**
     * Matches the row's own id, not articleId; deleteByArticleId removes every entry for an
     * article.
     */
    @Query("DELETE FROM ViewsHistory WHERE id = :articleId")
    fun deleteById(articleId: Int)

    @Query("DELETE FROM ViewsHistory WHERE articleId = :articleId")
    fun deleteByArticleId(articleId: Int)
}
