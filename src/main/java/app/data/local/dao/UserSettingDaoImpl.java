/*
 * Room data access for the user_settings key-value table, whose text columns are key and value.
 * insertUserSetting writes one row inside a transaction through an INSERT OR REPLACE adapter.
 * getUserSetting binds the key and reads the matching row without a transaction. Both methods run
 * their work through CoroutinesRoom.execute and finish by resuming the caller's Continuation.
 */
package app.data.local.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zenranor.id.sticker.data.local.entities.UserSetting;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UserSettingDaoImpl implements UserSettingDao {
  /**
   * The single database handle used for the transaction in insertUserSetting and the cursor in
   * getUserSetting.
   */
  public final RoomDatabase __db;

  /**
   * Built once. With INSERT OR REPLACE, a row that clashes with a unique constraint replaces the
   * older row, so saving a setting again overwrites it.
   */
  public final EntityInsertionAdapter<UserSetting> __insertionAdapterOfUserSetting;

  public UserSettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSetting = new EntityInsertionAdapter<UserSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_settings` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          UserSetting value) {
        // Slot 1 is key and slot 2 is value, matching the column list; nulls go through bindNull.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insertUserSetting(final UserSetting userSetting,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the Callable as a write; no CancellationSignal is given.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction sits in the finally so it runs even when insert throws, while
        // setTransactionSuccessful is reached only after insert returns.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSetting.insert(userSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserSetting(final String key, final Continuation<? super UserSetting> continuation) {
    final String _sql = "SELECT * FROM user_settings WHERE key = ?";
    // There is one placeholder, so acquire is given 1, and key is bound now, before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Passing false opens no transaction; the CancellationSignal lets the read stop if the calling
    // coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<UserSetting>() {
      @Override
      public UserSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both columns are located by name, and getColumnIndexOrThrow throws if either is
          // missing from the result.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final UserSetting _result;
          // An unknown key gives no row, so the method resolves to null; if several rows match,
          // only the first is read.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // A SQL NULL in either column becomes a null field in the returned UserSetting.
            _result = new UserSetting(_tmpKey,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and release is called even if reading the row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
