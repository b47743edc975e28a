/*
 * Room data access for the sticker_packs table, which has two text columns, identifier and
 * sticker_pack. The constructor builds one insertion adapter and one shared delete statement on
 * the same RoomDatabase, and every later call reuses them. The suspending methods pass a Callable
 * to CoroutinesRoom.execute along with the caller's Continuation. Writes pass true and wrap their
 * work in a transaction. Reads pass false, bind their arguments first and map each cursor row into
 * a StickerPackEntity. getAllStickerPacks does the same full-table read, but blocks the calling
 * thread.
 */
package app.data.local.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zenranor.id.sticker.data.local.entities.StickerPackEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class StickerPackDaoImpl implements StickerPackDao {
  /**
   * Shared by every statement and query in this class; all transactions and cursors are opened on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Built once. INSERT OR REPLACE means a new row that clashes with a unique constraint removes
   * the old row and keeps the new one, so it does not fail with a conflict error.
   */
  public final EntityInsertionAdapter<StickerPackEntity> __insertionAdapterOfStickerPackEntity;

  /**
   * Reusable delete statement: each call must take it with acquire and give it back with release,
   * as deleteStickerPackById does in its finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteStickerPackById;

  /**
   * Only builds the adapter and the shared statement; no SQL runs until one of the methods is
   * called.
   */
  public StickerPackDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPackEntity = new EntityInsertionAdapter<StickerPackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker_packs` (`identifier`,`sticker_pack`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          StickerPackEntity value) {
        // Placeholders are 1-based in column-list order: 1 is identifier and 2 is sticker_pack.
        // Null values go through bindNull and all others through bindString.
        if (value.getIdentifier() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIdentifier());
        }
        if (value.getStickerPackString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStickerPackString());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteStickerPackById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker_packs WHERE identifier = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getStickerPacks(
      final Continuation<? super List<StickerPackEntity>> continuation) {
    final String _sql = "SELECT * FROM sticker_packs";
    // The count given to acquire matches the number of ? placeholders, which is 0 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means this read opens no transaction, and the CancellationSignal lets the
    // query stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<StickerPackEntity>>() {
      @Override
      public List<StickerPackEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the result set lacks that column.
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_pack");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<StickerPackEntity> _result = new ArrayList<StickerPackEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerPackEntity _item;
            final String _tmpIdentifier;
            // A SQL NULL in either column becomes a null field in the entity, so rows with missing
            // values still map instead of being skipped.
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpStickerPackString;
            if (_cursor.isNull(_cursorIndexOfStickerPack)) {
              _tmpStickerPackString = null;
            } else {
              _tmpStickerPackString = _cursor.getString(_cursorIndexOfStickerPack);
            }
            _item = new StickerPackEntity(_tmpIdentifier,_tmpStickerPackString);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws: the cursor is closed and release is called on the
          // statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertStickerPack(final StickerPackEntity stickerPackEntity,
      final Continuation<? super Unit> continuation) {
    // Passing true marks this as a write; unlike the reads, no CancellationSignal is given.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only if insert returns normally, while endTransaction runs
        // on every path, so a throwing insert skips the first but never the second.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Binds the entity through the adapter's bind above and runs its INSERT OR REPLACE.
          __insertionAdapterOfStickerPackEntity.insert(stickerPackEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteStickerPackById(final String identifier,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction begins, and the statement goes back through
        // release in the finally, after endTransaction, on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStickerPackById.acquire();
        // A null identifier goes through bindNull; note that in SQL, identifier = NULL is never true.
        if (identifier == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, identifier);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // The number of rows removed is ignored, so an identifier with no row deletes nothing
          // and the transaction still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStickerPackById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getStickerPackById(final String identifier,
      final Continuation<? super StickerPackEntity> continuation) {
    final String _sql = "SELECT * FROM sticker_packs WHERE identifier = ?";
    // The SQL has one ?, so acquire gets 1, and the argument is bound now, before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // A plain read with no transaction, like getStickerPacks, but the argument was already bound
    // outside the Callable.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<StickerPackEntity>() {
      @Override
      public StickerPackEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_pack");
          final StickerPackEntity _result;
          // moveToFirst returns false when no row matches, and the method then resolves to null;
          // if several rows match, only the first is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpStickerPackString;
            if (_cursor.isNull(_cursorIndexOfStickerPack)) {
              _tmpStickerPackString = null;
            } else {
              _tmpStickerPackString = _cursor.getString(_cursorIndexOfStickerPack);
            }
            _result = new StickerPackEntity(_tmpIdentifier,_tmpStickerPackString);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking form of getStickerPacks: it runs the same query and mapping on the caller's thread,
   * with no coroutine.
   */
  @Override
  public List<StickerPackEntity> getAllStickerPacks() {
    final String _sql = "SELECT * FROM sticker_packs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here when this runs on the main thread, unless the database allows main-thread
    // queries, so callers need a background thread.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_pack");
      final List<StickerPackEntity> _result = new ArrayList<StickerPackEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerPackEntity _item;
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final String _tmpStickerPackString;
        if (_cursor.isNull(_cursorIndexOfStickerPack)) {
          _tmpStickerPackString = null;
        } else {
          _tmpStickerPackString = _cursor.getString(_cursorIndexOfStickerPack);
        }
        _item = new StickerPackEntity(_tmpIdentifier,_tmpStickerPackString);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
