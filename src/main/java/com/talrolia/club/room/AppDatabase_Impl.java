/*
 * Implements AppDatabase on Room. It creates, drops and clears five tables, upgrades old files one
 * version at a time up to version 10, and hands out one lazily built DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate whose createAllTables and dropAllTables both
 * read the TABLES and CREATE_TABLES arrays, and the invalidation tracker watches the same table
 * names. The DAO getters share one lock on this object, and each caches its DAO in a volatile
 * field.
 */
package com.talrolia.club.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Table names shared by dropAllTables, clearAllTables and the invalidation tracker, in the same
  // order as CREATE_TABLES.
  private static final String[] TABLES = {"chat_record", "chat_message", "chat_gpt", "ViewsHistory", "User"};

  // IF NOT EXISTS lets createAllTables skip tables that already exist. Index 1 must remain the
  // chat_message statement, because the 1-to-2 migration re-creates that table by index.
  private static final String[] CREATE_TABLES = {
    "CREATE TABLE IF NOT EXISTS `chat_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_id` INTEGER NOT NULL, `to_id` INTEGER NOT NULL, `content` TEXT, `chat_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `read` INTEGER NOT NULL, `giftId` INTEGER, `giftIcon` TEXT, `voiceUrl` TEXT, `voicePath` TEXT)",
    "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `groupUserId` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `chat_gpt` (`id` INTEGER NOT NULL, `name` TEXT, `intro` TEXT, `maxToken` INTEGER NOT NULL, `system` TEXT, `icon` TEXT, `userId` INTEGER NOT NULL, `model` TEXT, `createUserId` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `contextNumber` INTEGER NOT NULL, `prologue` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `ViewsHistory` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `title` TEXT, `sortName` TEXT, `time` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `userNickname` TEXT, `userProfilePhoto` TEXT, `gender` INTEGER NOT NULL, `intro` TEXT, `userEmail` TEXT, `userCreatedTime` TEXT, `species` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `birthDate` TEXT, `roleId` INTEGER NOT NULL, `roleName` TEXT, `roleColor` TEXT, `level` INTEGER NOT NULL, `gptKey` TEXT, `tokenAmount` INTEGER NOT NULL, `allowPrivateChat` INTEGER NOT NULL, `VIPExpiryDate` TEXT, PRIMARY KEY(`userId`))"
  };

  // Volatile, so a DAO built inside the synchronized block is fully visible to threads that read
  // the field without the lock.
  private volatile ChatRecordDao _chatRecordDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile ChatGPTDao _chatGPTDao;

  private volatile ViewsHistoryDao _viewsHistoryDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 10 is the schema version the file is brought to. The two trailing strings are the identity
    // and legacy hashes that RoomOpenHelper compares with the ones stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
          db.execSQL(sql);
        }
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // No seed rows are written after the tables are created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The base class's handle is set first, and then the invalidation tracker installs its
        // tracking on this same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every file that reaches this point is accepted, and no table layout is compared with
        // CREATE_TABLES.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "talrolia10", "talrolia10");
    // The file name comes from the builder's configuration, and the callback above drives
    // creating, upgrading and opening it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views, so observers are keyed only by the five names
    // in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // A call on the main thread throws here before any row is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five DELETEs share one transaction. If one throws, setTransactionSuccessful is skipped
    // and endTransaction rolls every table back.
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no spec needs to be supplied from outside, because getAutoMigrations builds its own
    // specs.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Version n to n + 1 runs Room's own change for that step, then the step's spec. Step 1 to 2
   * drops chat_message (@DeleteTable) and creates the current one; step 9 to 10 adds
   * VIPExpiryDate. The columns of the other steps are added by their specs.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Position i in this list is the step from version i + 1 to i + 2. For example, index 8
    // (AutoMigration9to10) becomes Migration(9, 10).
    final List<AutoMigrationSpec> _specs = Arrays.asList(new AutoMigration1to2(), new AutoMigration2to3(),
        new AutoMigration3to4(), new AutoMigration4to5(), new AutoMigration5to6(), new AutoMigration6to7(),
        new AutoMigration7to8(), new AutoMigration8to9(), new AutoMigration9to10());
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    for (int i = 0; i < _specs.size(); i++) {
      final AutoMigrationSpec _spec = _specs.get(i);
      // Each Migration captures its own spec, and startVersion inside migrate is the i + 1 passed
      // here.
      _autoMigrations.add(new Migration(i + 1, i + 2) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase db) {
          // The old chat_message rows are discarded, not copied over.
          if (startVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS `chat_message`");
            db.execSQL(CREATE_TABLES[1]);
          } else if (startVersion == 9) {
            // Rows already in User receive the fixed default text. Rows inserted later through
            // UserDao_Impl bind their own value or NULL instead.
            db.execSQL("ALTER TABLE `User` ADD COLUMN `VIPExpiryDate` TEXT DEFAULT '2024-03-21 11:00:03'");
          }
          // The spec runs after Room's own change on every step, including steps 1 to 2 and 9 to
          // 10.
          _spec.onPostMigrate(db);
        }
      });
    }
    return _autoMigrations;
  }

  @Override
  public ChatRecordDao chatRecordDao() {
    // Fast path with no locking once the DAO exists. The second null check inside the lock stops
    // two racing threads from each building a DAO.
    if (_chatRecordDao != null) {
      return _chatRecordDao;
    } else {
      synchronized(this) {
        if(_chatRecordDao == null) {
          _chatRecordDao = new ChatRecordDao_Impl(this);
        }
        return _chatRecordDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ChatGPTDao chatGPTDao() {
    if (_chatGPTDao != null) {
      return _chatGPTDao;
    } else {
      synchronized(this) {
        if(_chatGPTDao == null) {
          _chatGPTDao = new ChatGPTDao_Impl(this);
        }
        return _chatGPTDao;
      }
    }
  }

  @Override
  public ViewsHistoryDao viewsHistoryDao() {
    if (_viewsHistoryDao != null) {
      return _viewsHistoryDao;
    } else {
      synchronized(this) {
        if(_viewsHistoryDao == null) {
          _viewsHistoryDao = new ViewsHistoryDao_Impl(this);
        }
        return _viewsHistoryDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
