package app.data.local.dao;

import a1.g;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zenranor.id.sticker.data.local.entities.UserSetting;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import v0.w.i;
import v0.w.m;
import v0.w.o;
import v0.y.a.f_2;

@SuppressWarnings("unchecked")
public final class UserSettingDaoImpl implements UserSettingDao {
  public final m __db;

  public final i<UserSetting> __insertionAdapterOfUserSetting;

  public UserSettingDaoImpl(m __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSetting = new i<UserSetting>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, writing a setting that clashes on a unique column replaces that row
        // rather than failing.
        return "INSERT OR REPLACE INTO `user_settings` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void e(f_2 statement,
          UserSetting value) {
        // Slot 1 is key and slot 2 is value, matching the column list; nulls go through w.
        if (value.getKey() == null) {
          statement.w(1);
        } else {
          statement.p(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.w(2);
        } else {
          statement.p(2, value.getValue());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insertUserSetting(final UserSetting userSetting,
      final a1.j.d<? super g> continuation) {
    return v0.w.f_2.b(__db, true, new Callable<g>() {
      @Override
      public g call() throws Exception {
        // h sits in the finally so it runs even when f throws, while l is reached only after f
        // returns.
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfUserSetting.f(userSetting);
          __db.l();
          return g.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserSetting(final String key, final a1.j.d<? super UserSetting> continuation) {
    final String _sql = "SELECT * FROM user_settings WHERE key = ?";
    // There is one placeholder, so o.n is given 1, and key is bound now, before the query runs.
    final o _statement = o.n(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.w(_argIndex);
    } else {
      _statement.p(_argIndex, key);
    }
    return v0.w.f_2.a(__db, false, new CancellationSignal(), new Callable<UserSetting>() {
      @Override
      public UserSetting call() throws Exception {
        final Cursor _cursor = v0.w.u.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = v0.u.a.f(_cursor, "key");
          final int _cursorIndexOfValue = v0.u.a.f(_cursor, "value");
          final UserSetting _result;
          // Only the first matching row is used; no row gives a null UserSetting.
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
            _result = new UserSetting(_tmpKey,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and r is called even if reading the row throws.
          _cursor.close();
          _statement.r();
        }
      }
    }, continuation);
  }
}
