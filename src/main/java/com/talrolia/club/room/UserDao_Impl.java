/*
 * Carries User objects to and from the User table. One adapter inserts rows, another updates a row
 * by userId, and two reads look a user up by userId, one for the gender column only and one for
 * the whole row. Both write adapters bind the nineteen columns in the order their SQL lists them,
 * so a column added to the table must be added to both SQL strings, both bind methods and
 * queryByUserId. Each write runs in its own transaction on __db, and each read returns its cursor
 * and pooled statement in finally.
 */
package com.talrolia.club.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Owns the connection. Every method checks its threading against it and opens transactions on
  // it.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insert, and the adapter keeps its compiled statement
  // between calls.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Both adapters are created here once, and each call binds a fresh User into them.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row with the same userId as it was, and insertAndReturnId
        // then gives -1 instead of a row id.
        return "INSERT OR IGNORE INTO `User` (`userId`,`userNickname`,`userProfilePhoto`,`gender`,`intro`,`userEmail`,`userCreatedTime`,`species`,`fans`,`follow`,`birthDate`,`roleId`,`roleName`,`roleColor`,`level`,`gptKey`,`tokenAmount`,`allowPrivateChat`,`VIPExpiryDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userId is a plain int, so it is always bound and never NULL. The SQL has no nullif, so 0
        // is stored as 0.
        stmt.bindLong(1, value.getUserId());
        // Nullable text columns bind NULL explicitly, because binding a null String throws.
        if (value.getUserNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserNickname());
        }
        if (value.getUserProfilePhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserProfilePhoto());
        }
        // gender and the other int fields (species, fans, follow, roleId, level, tokenAmount,
        // allowPrivateChat) widen to long and fill NOT NULL columns.
        stmt.bindLong(4, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserEmail());
        }
        if (value.getUserCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserCreatedTime());
        }
        stmt.bindLong(8, value.getSpecies());
        stmt.bindLong(9, value.getFans());
        stmt.bindLong(10, value.getFollow());
        if (value.getBirthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthDate());
        }
        stmt.bindLong(12, value.getRoleId());
        if (value.getRoleName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRoleName());
        }
        if (value.getRoleColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleColor());
        }
        stmt.bindLong(15, value.getLevel());
        if (value.getGptKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGptKey());
        }
        stmt.bindLong(17, value.getTokenAmount());
        stmt.bindLong(18, value.getAllowPrivateChat());
        // A null VIPExpiryDate stores NULL here, not the default text that the 9-to-10 migration
        // gave existing rows.
        if (value.getVIPExpiryDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVIPExpiryDate());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // userId is both set and matched. With OR ABORT, a constraint failure aborts this
        // statement and throws rather than replacing another row.
        return "UPDATE OR ABORT `User` SET `userId` = ?,`userNickname` = ?,`userProfilePhoto` = ?,`gender` = ?,`intro` = ?,`userEmail` = ?,`userCreatedTime` = ?,`species` = ?,`fans` = ?,`follow` = ?,`birthDate` = ?,`roleId` = ?,`roleName` = ?,`roleColor` = ?,`level` = ?,`gptKey` = ?,`tokenAmount` = ?,`allowPrivateChat` = ?,`VIPExpiryDate` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binds the same nineteen values in the same order as the insert adapter, so a new column
        // must be bound in both.
        stmt.bindLong(1, value.getUserId());
        if (value.getUserNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserNickname());
        }
        if (value.getUserProfilePhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserProfilePhoto());
        }
        stmt.bindLong(4, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserEmail());
        }
        if (value.getUserCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserCreatedTime());
        }
        stmt.bindLong(8, value.getSpecies());
        stmt.bindLong(9, value.getFans());
        stmt.bindLong(10, value.getFollow());
        if (value.getBirthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthDate());
        }
        stmt.bindLong(12, value.getRoleId());
        if (value.getRoleName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRoleName());
        }
        if (value.getRoleColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleColor());
        }
        stmt.bindLong(15, value.getLevel());
        if (value.getGptKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGptKey());
        }
        stmt.bindLong(17, value.getTokenAmount());
        stmt.bindLong(18, value.getAllowPrivateChat());
        if (value.getVIPExpiryDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVIPExpiryDate());
        }
        // Parameter 20 is the WHERE key and reuses the userId from parameter 1, so an update keeps
        // the row's key. A User that is absent from the table changes no rows.
        stmt.bindLong(20, value.getUserId());
      }
    };
  }

  @Override
  public long insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped a duplicate userId.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, setTransactionSuccessful was skipped, and ending the transaction
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, but the count is discarded, so callers cannot
      // tell whether any row matched.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int query(final int userId) {
    // Reads only the gender column of one user, not the whole row.
    final String _sql = "SELECT gender FROM User WHERE userId = ? LIMIT 1";
    // Pooled statement with one argument slot, handed back in finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read in place rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row gives 0, the same value as a stored gender of 0, so a missing user and
        // gender 0 look alike to the caller.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User queryByUserId(final int userId) {
    // SELECT * does not fix column positions, so each index is looked up by name below.
    final String _sql = "SELECT * FROM User WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is absent from the file, for example VIPExpiryDate on a table the
      // 9-to-10 step never altered.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfUserProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfilePhoto");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userCreatedTime");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfRoleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "roleColor");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfGptKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gptKey");
      final int _cursorIndexOfTokenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAmount");
      final int _cursorIndexOfAllowPrivateChat = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPrivateChat");
      final int _cursorIndexOfVIPExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPExpiryDate");
      final User _result;
      // userId is the primary key and the query has LIMIT 1, so there is at most one row. A false
      // result from moveToFirst means the user is absent.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserNickname;
        // Text columns check isNull first, so a NULL cell becomes null in User. NOT NULL integer
        // columns are read straight.
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final String _tmpUserProfilePhoto;
        if (_cursor.isNull(_cursorIndexOfUserProfilePhoto)) {
          _tmpUserProfilePhoto = null;
        } else {
          _tmpUserProfilePhoto = _cursor.getString(_cursorIndexOfUserProfilePhoto);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserCreatedTime;
        if (_cursor.isNull(_cursorIndexOfUserCreatedTime)) {
          _tmpUserCreatedTime = null;
        } else {
          _tmpUserCreatedTime = _cursor.getString(_cursorIndexOfUserCreatedTime);
        }
        final int _tmpSpecies;
        _tmpSpecies = _cursor.getInt(_cursorIndexOfSpecies);
        final int _tmpFans;
        _tmpFans = _cursor.getInt(_cursorIndexOfFans);
        final int _tmpFollow;
        _tmpFollow = _cursor.getInt(_cursorIndexOfFollow);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        final String _tmpRoleColor;
        if (_cursor.isNull(_cursorIndexOfRoleColor)) {
          _tmpRoleColor = null;
        } else {
          _tmpRoleColor = _cursor.getString(_cursorIndexOfRoleColor);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpGptKey;
        if (_cursor.isNull(_cursorIndexOfGptKey)) {
          _tmpGptKey = null;
        } else {
          _tmpGptKey = _cursor.getString(_cursorIndexOfGptKey);
        }
        final int _tmpTokenAmount;
        _tmpTokenAmount = _cursor.getInt(_cursorIndexOfTokenAmount);
        final int _tmpAllowPrivateChat;
        _tmpAllowPrivateChat = _cursor.getInt(_cursorIndexOfAllowPrivateChat);
        final String _tmpVIPExpiryDate;
        if (_cursor.isNull(_cursorIndexOfVIPExpiryDate)) {
          _tmpVIPExpiryDate = null;
        } else {
          _tmpVIPExpiryDate = _cursor.getString(_cursorIndexOfVIPExpiryDate);
        }
        // Arguments follow the table's column order. Reordering User's constructor would swap
        // same-typed fields without any error.
        _result = new User(_tmpUserId,_tmpUserNickname,_tmpUserProfilePhoto,_tmpGender,_tmpIntro,_tmpUserEmail,_tmpUserCreatedTime,_tmpSpecies,_tmpFans,_tmpFollow,_tmpBirthDate,_tmpRoleId,_tmpRoleName,_tmpRoleColor,_tmpLevel,_tmpGptKey,_tmpTokenAmount,_tmpAllowPrivateChat,_tmpVIPExpiryDate);
      } else {
        // An absent user yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
