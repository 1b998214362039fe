/*
 * Holds one process-wide AppDatabase; init must run before appDatabase is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.talrolia.club.room

import android.annotation.SuppressLint
import android.content.Context

import androidx.room.Room

@SuppressLint("StaticFieldLeak")
object AppDatabaseUtils {
    lateinit var appDatabase: AppDatabase
    fun init(context: Context){
        appDatabase= Room.databaseBuilder(
            context, AppDatabase::class.java, "talroliaDatabase"
        ).build()
    }
}
