/*
 * Keeps one chat_message row per write, linking a userId and groupUserId pair to a recordId and an
 * updateDate. Insertion adds a row, while the update method rewrites recordId and updateDate on
 * rows that already hold a given pair. A count query reports how many rows hold a pair.
 * queryMessage joins rows for one groupUserId with the user and chat_record tables and returns
 * them newest first by updateDate.
 */
package com.talrolia.club.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrolia.club.room.dto.MessageItemDataDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase __db;

  // Binds id through nullif(?, 0), so an id of 0 is written as NULL and any other id is written as
  // given; for example, id 0 binds NULL and id 7 binds 7.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // A single compiled UPDATE that acquire hands out and release takes back, so every acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatMessage;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `chat_message` (`id`,`userId`,`recordId`,`groupUserId`,`updateDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getRecordId());
        stmt.bindLong(4, value.getGroupUserId());
        stmt.bindLong(5, value.getUpdateDate());
      }
    };
    this.__preparedStmtOfUpdateChatMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message SET recordId = ?, updateDate = ? WHERE userId = ? AND groupUserId = ? ";
      }
    };
  }

  // Returns the row id reported for the inserted row; the transaction commits only if the insert
  // returns normally.
  @Override
  public long insertChatMessage(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatMessage.insertAndReturnId(chatMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds in SQL order, not parameter order. A call (5, 9, 3, 1000) sets recordId 9 and updateDate
  // 1000 on rows with userId 5 and groupUserId 3. The affected row count is discarded, so a pair
  // with no row changes nothing and the caller is not told.
  @Override
  public void updateChatMessage(final int userId, final int recordId, final int groupUserId,
      final long time) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released only
    // after endTransaction, in the same finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, groupUserId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChatMessage.release(_stmt);
    }
  }

  // Counts rows matching both ids; COUNT returns one row even when nothing matches, so the
  // fallback 0 covers only an empty cursor.
  @Override
  public int queryByUserIdAndGroupUserId(final int userId, final int groupUserId) {
    final String _sql = "SELECT COUNT(userId) FROM chat_message WHERE userId = ? AND groupUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The joins are written in the WHERE clause, so a message row whose userId has no user row, or
  // whose recordId has no chat_record row, is left out of the result.
  @Override
  public List<MessageItemDataDto> queryMessage(final int groupUserId) {
    final String _sql = "SELECT m.userId, m.recordId, u.userNickname, u.userProfilePhoto, r.content, r.chat_time  FROM chat_message AS m, user AS u, chat_record AS r WHERE m.userId = u.userId AND m.recordId = r.recordId AND m.groupUserId = ? ORDER BY m.updateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MessageItemDataDto> _result = new ArrayList<MessageItemDataDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageItemDataDto _item;
        final int _tmpUserId;
        // Columns are read by position, so these indices must stay in step with the SELECT order:
        // userId, recordId, nickname, photo, content, chat_time.
        _tmpUserId = _cursor.getInt(0);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(1);
        final String _tmpUserNickname;
        if (_cursor.isNull(2)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(2);
        }
        final String _tmpUserProfilePhoto;
        if (_cursor.isNull(3)) {
          _tmpUserProfilePhoto = null;
        } else {
          _tmpUserProfilePhoto = _cursor.getString(3);
        }
        final String _tmpContent;
        if (_cursor.isNull(4)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(4);
        }
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(5);
        // The constructor takes nickname and photo first, then userId, recordId, chat time and
        // content, which differs from the column order.
        _item = new MessageItemDataDto(_tmpUserNickname,_tmpUserProfilePhoto,_tmpUserId,_tmpRecordId,_tmpChatTime,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the columns read here are plain ints, longs and Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
