/*
 * Stores and reads chat messages in the SQLite table `chat_record` through Room, turning each row
 * into a ChatRecord with twelve columns. The insert, update and delete methods each run inside
 * their own transaction on the shared database. The UPDATE and DELETE statements are built once in
 * the constructor and borrowed per call with acquire and released afterwards. Queries bind their
 * parameters into a pooled RoomSQLiteQuery, read the cursor by column name and build ChatRecord
 * objects from it. Conversation lookups take two user ids and match messages sent in either
 * direction between them.
 */
package com.talrolia.club.room;

import android.database.Cursor;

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
public final class ChatRecordDao_Impl implements ChatRecordDao {
    // Database that every statement, query and transaction in this class runs against.
    private final RoomDatabase __db;

    // Holds the INSERT text and the rules for binding one ChatRecord to it. insertAll and insert
    // both reuse it.
    private final EntityInsertionAdapter<ChatRecord> __insertionAdapterOfChatRecord;

    // Each SharedSQLiteStatement compiles its query lazily and hands the same compiled statement
    // back through acquire. Every acquire here is paired with a release in a finally block so the
    // statement can be reused.
    private final SharedSQLiteStatement __preparedStmtOfUpdateChatStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateVoicePath;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRead;

    public ChatRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(__db) {
            @Override
            public String createQuery() {
                // A recordId of 0 is sent as NULL through nullif, so the database picks the id;
                // any other id is stored as given. OR ABORT makes a constraint clash fail the
                // statement, and the surrounding transaction then rolls back.
                return "INSERT OR ABORT INTO `chat_record` (`recordId`,`from_id`,`to_id`,`content`,`chat_time`,`type`,`status`,`read`,`giftId`,`giftIcon`,`voiceUrl`,`voicePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatRecord value) {
                stmt.bindLong(1, value.getRecordId());
                stmt.bindLong(2, value.getFromId());
                stmt.bindLong(3, value.getToId());
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getChatTime());
                stmt.bindLong(6, value.getType());
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getRead());
                if (value.getGiftId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getGiftId());
                }
                if (value.getGiftIcon() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGiftIcon());
                }
                if (value.getVoiceUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVoiceUrl());
                }
                if (value.getVoicePath() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVoicePath());
                }
            }
        };
        this.__preparedStmtOfUpdateChatStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_record SET status = ? WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateVoicePath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_record SET voicePath = ? WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets read to 1 on every still-unread message between the two ids, in both
                // directions. Rows whose read is already nonzero are left untouched.
                final String _query = "UPDATE chat_record SET read = 1 WHERE ((from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)) AND read = 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_record WHERE " + " recordId= ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches every message between the two ids in both directions. There is no
                // condition on read, so read and unread rows are both removed.
                final String _query = "DELETE FROM " + " chat_record WHERE (from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?) ";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final ChatRecord... chatRecords) {
        __db.assertNotSuspendingTransaction();
        // The whole varargs batch shares one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatRecord.insert(chatRecords);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ChatRecord chatRecord) {
        // Fails fast if called from inside a coroutine-suspending transaction, because these
        // methods block the calling thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The new row's own id, as SQLite assigned it.
            final long _result = __insertionAdapterOfChatRecord.insertAndReturnId(chatRecord);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateChatStatus(final int recordId, final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatStatus.acquire();
        int _argIndex = 1;
        // status goes to slot 1 and recordId to slot 2, because the SET placeholder comes before
        // the WHERE one in the query text.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            // An id that matches no row updates nothing and raises no error; the affected-row
            // count is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release happens in finally, so the shared statement is handed back even when the
            // update throws.
            __preparedStmtOfUpdateChatStatus.release(_stmt);
        }
    }

    @Override
    public void updateVoicePath(final int recordId, final String path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVoicePath.acquire();
        int _argIndex = 1;
        // Passing a null path stores NULL, which clears the stored voice path.
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateVoicePath.release(_stmt);
        }
    }

    @Override
    public void updateRead(final int userId, final int toId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
        int _argIndex = 1;
        // Slots 1 and 2 get (toId, userId) and slots 3 and 4 get (userId, toId). For userId 5 and
        // toId 9 this matches messages from 9 to 5 and from 5 to 9.
        _stmt.bindLong(_argIndex, toId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, toId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRead.release(_stmt);
        }
    }

    @Override
    public int deleteById(final int recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public int deleteRead(final int userId, final int toId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRead.acquire();
        int _argIndex = 1;
        // Same binding order as updateRead, so both directions of the conversation are hit. The
        // return value counts every row removed.
        _stmt.bindLong(_argIndex, toId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, toId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRead.release(_stmt);
        }
    }

    @Override
    public ChatRecord findByTime(final long time) {
        final String _sql = "SELECT * FROM chat_record WHERE chat_time = ?";
        // Borrows a pooled query object sized for one argument. It is released in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before reading rows.
            // getColumnIndexOrThrow throws if the table lacks a column, so the schema and this
            // mapping must stay in step.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
            final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
            final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePath");
            final ChatRecord _result;
            // Only the first row is read. When several messages share the same chat_time, the
            // query has no ORDER BY, so which one is returned is not fixed. With no match the
            // method returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                final int _tmpFromId;
                _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
                final int _tmpToId;
                _tmpToId = _cursor.getInt(_cursorIndexOfToId);
                final String _tmpContent;
                // Text and the boxed giftId are read only after an isNull check, so a NULL column
                // becomes a null field and not an empty or zero value.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpChatTime;
                _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpRead;
                _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final Integer _tmpGiftId;
                if (_cursor.isNull(_cursorIndexOfGiftId)) {
                    _tmpGiftId = null;
                } else {
                    _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
                }
                final String _tmpGiftIcon;
                if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
                    _tmpGiftIcon = null;
                } else {
                    _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
                }
                final String _tmpVoiceUrl;
                if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
                    _tmpVoiceUrl = null;
                } else {
                    _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
                }
                final String _tmpVoicePath;
                if (_cursor.isNull(_cursorIndexOfVoicePath)) {
                    _tmpVoicePath = null;
                } else {
                    _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
                }
                // The constructor arguments follow the same column order as the insert binding.
                // Changing ChatRecord's constructor means changing this call too.
                _result = new ChatRecord(_tmpRecordId,_tmpFromId,_tmpToId,_tmpContent,_tmpChatTime,_tmpType,_tmpStatus,_tmpRead,_tmpGiftId,_tmpGiftIcon,_tmpVoiceUrl,_tmpVoicePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released. Both happen even if
            // building the record throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int queryUnread(final int userId, final int toId) {
        // Counts unread messages in both directions between the two ids, using the same pair
        // matching as updateRead. Example: 3 unread from 9 to 5 and 1 from 5 to 9 gives 4 for
        // userId 5 and toId 9.
        final String _sql = "SELECT COUNT(recordId) FROM chat_record WHERE ((from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)) AND read = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, toId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, toId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT always yields one row, so the else branch returning 0 is only a fallback for
            // an empty cursor.
            if (_cursor.moveToFirst()) {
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

    @Override
    public List<ChatRecord> queryByUserId(final int userId, final int toId, final int startIndex,
        final int pageSize) {
        // Newest first. `limit ?, ?` means offset then count: with startIndex 20 and pageSize 10,
        // the first 20 newest messages are skipped and the next 10 are returned. A negative
        // pageSize means no upper limit in SQLite.
        final String _sql = "SELECT * FROM chat_record WHERE (from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)  ORDER BY chat_time  DESC limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // Slots 1 to 4 bind the two directions as in queryUnread. Slot 5 is the offset and slot 6
        // the page size.
        _statement.bindLong(_argIndex, toId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, toId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, startIndex);
        _argIndex = 6;
        _statement.bindLong(_argIndex, pageSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
            final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
            final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePath");
            // The list is presized to the row count. An empty page returns an empty list, never
            // null.
            final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
            // moveToNext starts before the first row, so each loop pass reads exactly one row, in
            // the cursor's descending chat_time order.
            while (_cursor.moveToNext()) {
                final ChatRecord _item;
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                final int _tmpFromId;
                _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
                final int _tmpToId;
                _tmpToId = _cursor.getInt(_cursorIndexOfToId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpChatTime;
                _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpRead;
                _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final Integer _tmpGiftId;
                if (_cursor.isNull(_cursorIndexOfGiftId)) {
                    _tmpGiftId = null;
                } else {
                    _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
                }
                final String _tmpGiftIcon;
                if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
                    _tmpGiftIcon = null;
                } else {
                    _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
                }
                final String _tmpVoiceUrl;
                if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
                    _tmpVoiceUrl = null;
                } else {
                    _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
                }
                final String _tmpVoicePath;
                if (_cursor.isNull(_cursorIndexOfVoicePath)) {
                    _tmpVoicePath = null;
                } else {
                    _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
                }
                _item = new ChatRecord(_tmpRecordId,_tmpFromId,_tmpToId,_tmpContent,_tmpChatTime,_tmpType,_tmpStatus,_tmpRead,_tmpGiftId,_tmpGiftIcon,_tmpVoiceUrl,_tmpVoicePath);
                // The items keep the query order, so index 0 is the newest message on the page.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because no column in this table needs a custom type converter; every
    // value maps to a long, text or boxed integer directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
