/*
 * Declares the Room database over five entity tables at schema version 10, with one DAO accessor
 * per table. Older databases upgrade through a chain of auto-migrations, one step per version. For
 * each step Room applies the schema diff it generates and then calls that step's onPostMigrate.
 * Each spec runs raw ALTER TABLE statements inside a try block that swallows any exception, so a
 * failing statement never stops the upgrade. exportSchema = true makes Room write a schema file
 * per version, and auto-migrations need those files to compute each diff.
 */
package com.talrolia.club.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The from/to pairs must stay contiguous up to version; raising version without a matching schema
 * export and AutoMigration entry leaves Room with no upgrade path.
 */
@Database(
    entities = [ChatRecord::class, ChatMessage::class, ChatGPT::class, ViewsHistory::class,User::class],
    version = 10, exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2, spec = AppDatabase.AutoMigration1to2::class),
        AutoMigration(from = 2, to = 3, spec = AppDatabase.AutoMigration2to3::class),
        AutoMigration(from = 3, to = 4,spec = AppDatabase.AutoMigration3to4::class),
        AutoMigration(from = 4, to = 5,spec = AppDatabase.AutoMigration4to5::class),
        AutoMigration(from = 5, to = 6,spec = AppDatabase.AutoMigration5to6::class),
        AutoMigration(from = 6, to = 7,spec = AppDatabase.AutoMigration6to7::class),
        AutoMigration(from = 7, to = 8,spec = AppDatabase.AutoMigration7to8::class),
        AutoMigration(from = 8, to = 9,spec = AppDatabase.AutoMigration8to9::class),
        AutoMigration(from = 9, to = 10,spec = AppDatabase.AutoMigration9to10::class)
    ]
)
/**
 * Room generates the concrete subclass; the instance comes from AppDatabaseUtils.init.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatRecordDao(): ChatRecordDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun chatGPTDao(): ChatGPTDao
    abstract fun viewsHistoryDao(): ViewsHistoryDao
    abstract fun userDao(): UserDao
    /**
     * Besides the ALTERs, this annotation makes Room drop the chat_message table during the 1-to-2
     * step.
     */
    @DeleteTable(tableName = "chat_message")
    class AutoMigration1to2 : AutoMigrationSpec{
        /**
         * The three statements share one try, so if the first ALTER throws (for example because
         * voiceUrl already exists), the two after it are skipped as well.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
            db.execSQL("ALTER TABLE chat_record ADD COLUMN voiceUrl TEXT DEFAULT NULL")
            db.execSQL("ALTER TABLE chat_record ADD COLUMN voicePath TEXT DEFAULT NULL")
            // TINYINT(1) gets numeric affinity in SQLite, which fits Room storing the Boolean
            // voice field as 0 or 1.
            db.execSQL("ALTER TABLE chat_gpt ADD COLUMN voice TINYINT(1)  DEFAULT NULL ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }

    class AutoMigration2to3 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                // DEFAULT fills existing rows, so every chat_gpt row present at upgrade gets
                // sortId 0.
                db.execSQL("ALTER TABLE chat_gpt ADD COLUMN sortId INT  DEFAULT 0 ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }

    class AutoMigration3to4 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                db.execSQL("ALTER TABLE user ADD COLUMN gptKey VARCHAR(50)  DEFAULT '' ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }

    class AutoMigration4to5 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                db.execSQL("ALTER TABLE user ADD COLUMN roleColor VARCHAR(50)  DEFAULT '#4E6EF2' ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }

    class AutoMigration5to6 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                db.execSQL("ALTER TABLE user ADD COLUMN tokenAmount INT  DEFAULT 0 ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }
    class AutoMigration6to7 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                db.execSQL("ALTER TABLE user ADD COLUMN allowPrivateChat INT  DEFAULT 0 ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }
    class AutoMigration7to8 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                // Existing rows get contextNumber 10, the same default the ChatGPT data class
                // uses.
                db.execSQL("ALTER TABLE chat_gpt ADD COLUMN contextNumber INT  DEFAULT 10 ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }
    class AutoMigration8to9 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                // Existing rows keep prologue NULL, which matches the nullable String? field in
                // ChatGPT.
                db.execSQL("ALTER TABLE chat_gpt ADD COLUMN prologue TEXT DEFAULT NULL ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }
    class AutoMigration9to10 : AutoMigrationSpec{
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            try {
                db.execSQL("ALTER TABLE user ADD COLUMN gptKey VARCHAR(50)  DEFAULT '2024-03-21 11:00:03' ")
            }catch (e:Exception){
                // Migration errors are ignored
            }
        }
    }
}
