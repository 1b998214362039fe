/*
 * Reads and writes rows of the chat_gpt table through one RoomDatabase handle. Three write
 * adapters are built once in the constructor and reused on every call: insert, delete by id, and
 * full-row update. The three read methods each compile a SELECT per call and build entities column
 * by column from a Cursor. Each write runs inside its own transaction begun and ended on the
 * shared handle. Each read closes its cursor and releases its pooled query in a finally block, and
 * every method asserts first that it is not running inside a suspending transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database handle plus the three adapters tied to it, so the insert, delete and update
 * statements are prepared against the same database the reads use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGPTDao_Impl implements ChatGPTDao {
  // Database handle that opens and ends every transaction here and runs every query; all three
  // adapters below are constructed against it.
  private final RoomDatabase __db;

  // Writes all fifteen columns, including id, so the caller's id is stored exactly as given; with
  // OR ABORT a constraint violation stops the statement and surfaces as an exception instead of
  // replacing a row.
  private final EntityInsertionAdapter<ChatGPT> __insertionAdapterOfChatGPT;

  // Matches rows only by id, so every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<ChatGPT> __deletionAdapterOfChatGPT;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ChatGPT> __updateAdapterOfChatGPT;

  public ChatGPTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatGPT = new EntityInsertionAdapter<ChatGPT>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices that bind must follow, from 1 for id
        // through 15 for prologue.
        return "INSERT OR ABORT INTO `chat_gpt` (`id`,`name`,`intro`,`maxToken`,`system`,`icon`,`userId`,`model`,`createUserId`,`sortId`,`status`,`auto`,`voice`,`contextNumber`,`prologue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGPT value) {
        // Fields are bound in the same order as the column list; each String field is checked
        // first because bindString rejects null, so a null field is stored as SQL NULL, while int
        // fields are bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getMaxToken());
        if (value.getSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSystem());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        stmt.bindLong(7, value.getUserId());
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getCreateUserId());
        stmt.bindLong(10, value.getSortId());
        stmt.bindLong(11, value.getStatus());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which the reads turn back
        // with a nonzero test.
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getContextNumber());
        if (value.getPrologue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrologue());
        }
      }
    };
    this.__deletionAdapterOfChatGPT = new EntityDeletionOrUpdateAdapter<ChatGPT>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a stale copy of an entity still deletes the current row that
        // carries its id.
        return "DELETE FROM `chat_gpt` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGPT value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChatGPT = new EntityDeletionOrUpdateAdapter<ChatGPT>(__db) {
      @Override
      public String createQuery() {
        // Has sixteen placeholders: the first fifteen set every column, and the sixteenth picks
        // the row by id; both ids come from the same getter, so the id column is rewritten to its
        // own value.
        return "UPDATE OR ABORT `chat_gpt` SET `id` = ?,`name` = ?,`intro` = ?,`maxToken` = ?,`system` = ?,`icon` = ?,`userId` = ?,`model` = ?,`createUserId` = ?,`sortId` = ?,`status` = ?,`auto` = ?,`voice` = ?,`contextNumber` = ?,`prologue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGPT value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getMaxToken());
        if (value.getSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSystem());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        stmt.bindLong(7, value.getUserId());
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getCreateUserId());
        stmt.bindLong(10, value.getSortId());
        stmt.bindLong(11, value.getStatus());
        final int _tmp;
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getContextNumber());
        if (value.getPrologue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrologue());
        }
        // Binds the id a second time for the WHERE clause, so an entity whose id matches no row
        // changes nothing.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row; if the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
  @Override
  public long insertChatGPT(final ChatGPT chatGPT) {
    // Fails before any transaction is opened when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatGPT.insertAndReturnId(chatGPT);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the DELETE affected, so 0 means no row had the entity's id; a
  // failure rolls back because success is marked only after handle returns.
  @Override
  public int deleteChatGPT(final ChatGPT chatGPT) {
    __db.assertNotSuspendingTransaction();
    // The total starts at 0 and takes a single addition, so it equals the row count from one
    // handle call.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfChatGPT.handle(chatGPT);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed; 0 means the entity's id matched no row and nothing
  // was written.
  @Override
  public int updateChatGPT(final ChatGPT chatGPT) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfChatGPT.handle(chatGPT);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a new list of entities for every row whose status is 2. An empty match gives an empty
  // list, not null, and with no ORDER BY the row order is whatever SQLite yields.
  @Override
  public List<ChatGPT> queryChatGPTByStatus2() {
    final String _sql = "SELECT * FROM chat_gpt WHERE status = 2";
    // Zero bind arguments are declared because the status value is written directly into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop; getColumnIndexOrThrow raises if any
      // expected column is absent, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfMaxToken = CursorUtil.getColumnIndexOrThrow(_cursor, "maxToken");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfContextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contextNumber");
      final int _cursorIndexOfPrologue = CursorUtil.getColumnIndexOrThrow(_cursor, "prologue");
      // The list is pre-sized to the cursor's row count, so adding every row needs no resizing.
      final List<ChatGPT> _result = new ArrayList<ChatGPT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGPT _item;
        final int _tmpId;
        // Integer columns are read with getInt, so stored values are expected to fit in a Java
        // int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // A NULL text column stays null in the entity rather than turning into some other value,
        // mirroring how the write adapters store null fields.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpMaxToken;
        _tmpMaxToken = _cursor.getInt(_cursorIndexOfMaxToken);
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuto);
        // Any nonzero stored value reads as true: 1 or 5 both give true, and only 0 gives false.
        _tmpAuto = _tmp != 0;
        final boolean _tmpVoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_1 != 0;
        final int _tmpContextNumber;
        _tmpContextNumber = _cursor.getInt(_cursorIndexOfContextNumber);
        final String _tmpPrologue;
        if (_cursor.isNull(_cursorIndexOfPrologue)) {
          _tmpPrologue = null;
        } else {
          _tmpPrologue = _cursor.getString(_cursorIndexOfPrologue);
        }
        // Arguments must follow the entity constructor's order: id, name, intro, maxToken, system,
        // icon, userId, model, createUserId, sortId, status, auto, voice, contextNumber, prologue.
        _item = new ChatGPT(_tmpId,_tmpName,_tmpIntro,_tmpMaxToken,_tmpSystem,_tmpIcon,_tmpUserId,_tmpModel,_tmpCreateUserId,_tmpSortId,_tmpStatus,_tmpAuto,_tmpVoice,_tmpContextNumber,_tmpPrologue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to its pool; this runs even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the entity whose id matches, or null when none does; if several rows matched, only the
  // first is read.
  @Override
  public ChatGPT queryChatGPTById(final int id) {
    final String _sql = "SELECT * FROM chat_gpt WHERE id = ?";
    // Acquires a pooled query sized for one argument, which the finally block must release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfMaxToken = CursorUtil.getColumnIndexOrThrow(_cursor, "maxToken");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfContextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contextNumber");
      final int _cursorIndexOfPrologue = CursorUtil.getColumnIndexOrThrow(_cursor, "prologue");
      final ChatGPT _result;
      // A false moveToFirst means no row matched, which gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpMaxToken;
        _tmpMaxToken = _cursor.getInt(_cursorIndexOfMaxToken);
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp != 0;
        final boolean _tmpVoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_1 != 0;
        final int _tmpContextNumber;
        _tmpContextNumber = _cursor.getInt(_cursorIndexOfContextNumber);
        final String _tmpPrologue;
        if (_cursor.isNull(_cursorIndexOfPrologue)) {
          _tmpPrologue = null;
        } else {
          _tmpPrologue = _cursor.getString(_cursorIndexOfPrologue);
        }
        _result = new ChatGPT(_tmpId,_tmpName,_tmpIntro,_tmpMaxToken,_tmpSystem,_tmpIcon,_tmpUserId,_tmpModel,_tmpCreateUserId,_tmpSortId,_tmpStatus,_tmpAuto,_tmpVoice,_tmpContextNumber,_tmpPrologue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the entity the same way as the id lookup but filters on userId. When several rows share
  // that userId, only the first cursor row is returned, and without ORDER BY the query does not
  // fix which row that is; no match gives null.
  @Override
  public ChatGPT queryChatGPTByUserId(final int userId) {
    final String _sql = "SELECT * FROM chat_gpt WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfMaxToken = CursorUtil.getColumnIndexOrThrow(_cursor, "maxToken");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfContextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contextNumber");
      final int _cursorIndexOfPrologue = CursorUtil.getColumnIndexOrThrow(_cursor, "prologue");
      final ChatGPT _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpMaxToken;
        _tmpMaxToken = _cursor.getInt(_cursorIndexOfMaxToken);
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp != 0;
        final boolean _tmpVoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_1 != 0;
        final int _tmpContextNumber;
        _tmpContextNumber = _cursor.getInt(_cursorIndexOfContextNumber);
        final String _tmpPrologue;
        if (_cursor.isNull(_cursorIndexOfPrologue)) {
          _tmpPrologue = null;
        } else {
          _tmpPrologue = _cursor.getString(_cursorIndexOfPrologue);
        }
        _result = new ChatGPT(_tmpId,_tmpName,_tmpIntro,_tmpMaxToken,_tmpSystem,_tmpIcon,_tmpUserId,_tmpModel,_tmpCreateUserId,_tmpSortId,_tmpStatus,_tmpAuto,_tmpVoice,_tmpContextNumber,_tmpPrologue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, a boolean or a String, so
  // no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
