/*
 * Room access to cached User rows by userId. insertUser ignores an existing id and returns -1
 * then, so updateUser is needed to change a stored profile.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {
    @Query("SELECT gender FROM User WHERE userId = :userId LIMIT 1")
    fun query(userId: Int): Int

    @Query("SELECT * FROM User WHERE userId = :userId LIMIT 1")
    fun queryByUserId(userId: Int): User?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUser(user: User): Long

    @Update
    fun updateUser(user: User)
}
