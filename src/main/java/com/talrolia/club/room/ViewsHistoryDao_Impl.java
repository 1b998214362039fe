/*
 * Stores and reads the list of viewed articles in the ViewsHistory table. Inserts replace any row
 * with the same id, and deletes work by entity, by id or by articleId. getAll returns every row,
 * highest id first. Each write runs in its own transaction on the shared RoomDatabase, and each
 * acquired statement or cursor is released in finally.
 */
package com.talrolia.club.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewsHistoryDao_Impl implements ViewsHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewsHistory> __insertionAdapterOfViewsHistory;

  private final EntityDeletionOrUpdateAdapter<ViewsHistory> __deletionAdapterOfViewsHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByArticleId;

  public ViewsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewsHistory = new EntityInsertionAdapter<ViewsHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next rowid. An entry with id 0
        // gets a new row, while id 7 overwrites row 7 through OR REPLACE. articleId has no unique
        // constraint, so two views of one article with id 0 make two rows.
        return "INSERT OR REPLACE INTO `ViewsHistory` (`id`,`articleId`,`title`,`sortName`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewsHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getArticleId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
      }
    };
    this.__deletionAdapterOfViewsHistory = new EntityDeletionOrUpdateAdapter<ViewsHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewsHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewsHistory value) {
        // Only id is bound, so the other fields of the passed entity play no part in which row
        // goes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the deletion adapter, but keyed by a plain int rather than an entity.
        return "DELETE FROM ViewsHistory WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByArticleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ViewsHistory WHERE articleId = ?";
      }
    };
  }

  @Override
  public void insertAll(final ViewsHistory... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewsHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ViewsHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfViewsHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The value is matched against the id column, not articleId.
  @Override
  public void deleteById(final int articleId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached statement when it is free. It is released after the transaction
    // ends so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, articleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every row for that article, however many times it was viewed.
  @Override
  public void deleteByArticleId(final int articleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByArticleId.acquire();
    _stmt.bindLong(1, articleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByArticleId.release(_stmt);
    }
  }

  @Override
  public List<ViewsHistory> getAll() {
    // Highest id first. For rows whose id SQLite assigned, this is the newest entry first.
    final String _sql = "SELECT * FROM ViewsHistory ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized from getCount. An empty table gives an empty list, never null.
      final List<ViewsHistory> _result = new ArrayList<ViewsHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSortName = _cursor.isNull(_cursorIndexOfSortName) ? null : _cursor.getString(_cursorIndexOfSortName);
        final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
        _result.add(new ViewsHistory(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfArticleId), _tmpTitle, _tmpSortName, _tmpTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
