package app.data.local.dao;

import a1.g;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zenranor.id.sticker.data.local.entities.StickerPackEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import v0.w.i;
import v0.w.m;
import v0.w.o;
import v0.w.q;
import v0.y.a.f_2;

@SuppressWarnings("unchecked")
public final class StickerPackDaoImpl implements StickerPackDao {
  public final m __db;

  public final i<StickerPackEntity> __insertionAdapterOfStickerPackEntity;

  public final q __preparedStmtOfDeleteStickerPackById;

  /**
   * The insert and delete statements are built once per DAO, while each query method builds its
   * own statement on every call.
   */
  public StickerPackDaoImpl(m __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPackEntity = new i<StickerPackEntity>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a row that clashes on a unique column is replaced instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `sticker_packs` (`identifier`,`sticker_pack`) VALUES (?,?)";
      }

      @Override
      public void e(f_2 statement,
          StickerPackEntity value) {
        // Placeholders are 1-based in column-list order: 1 is identifier and 2 is sticker_pack.
        // Null values go through w and all others through p.
        if (value.getIdentifier() == null) {
          statement.w(1);
        } else {
          statement.p(1, value.getIdentifier());
        }
        if (value.getStickerPackString() == null) {
          statement.w(2);
        } else {
          statement.p(2, value.getStickerPackString());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteStickerPackById = new q(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM sticker_packs WHERE identifier = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getStickerPacks(
      final a1.j.d<? super List<StickerPackEntity>> continuation) {
    final String _sql = "SELECT * FROM sticker_packs";
    // The count given to o.n matches the number of ? placeholders, which is 0 here.
    final o _statement = o.n(_sql, 0);
    return v0.w.f_2.a(__db, false, new CancellationSignal(), new Callable<List<StickerPackEntity>>() {
      @Override
      public List<StickerPackEntity> call() throws Exception {
        final Cursor _cursor = v0.w.u.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = v0.u.a.f(_cursor, "identifier");
          final int _cursorIndexOfStickerPack = v0.u.a.f(_cursor, "sticker_pack");
          // The list is presized to the row count; with no rows the result is an empty list, never
          // null.
          final List<StickerPackEntity> _result = new ArrayList<StickerPackEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerPackEntity _item;
            final String _tmpIdentifier;
            // A SQL NULL column stays a null field in the entity.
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
          // Runs whether mapping succeeds or throws: the cursor is closed and r is called on the
          // statement.
          _cursor.close();
          _statement.r();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertStickerPack(final StickerPackEntity stickerPackEntity,
      final a1.j.d<? super g> continuation) {
    return v0.w.f_2.b(__db, true, new Callable<g>() {
      @Override
      public g call() throws Exception {
        // l runs only if f returns normally, while h runs on every path, so a throwing insert
        // skips l but never h.
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfStickerPackEntity.f(stickerPackEntity);
          __db.l();
          return g.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteStickerPackById(final String identifier,
      final a1.j.d<? super g> continuation) {
    return v0.w.f_2.b(__db, true, new Callable<g>() {
      @Override
      public g call() throws Exception {
        // The argument is bound before a and g run, and the statement goes back through d in the
        // finally, after h, on every path.
        final f_2 _stmt = __preparedStmtOfDeleteStickerPackById.a();
        // A null identifier goes through w; note that in SQL, identifier = NULL is never true.
        if (identifier == null) {
          _stmt.w(1);
        } else {
          _stmt.p(1, identifier);
        }
        __db.a();
        __db.g();
        try {
          _stmt.s();
          __db.l();
          return g.a;
        } finally {
          __db.h();
          __preparedStmtOfDeleteStickerPackById.d(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getStickerPackById(final String identifier,
      final a1.j.d<? super StickerPackEntity> continuation) {
    final String _sql = "SELECT * FROM sticker_packs WHERE identifier = ?";
    // The SQL has one ?, so o.n gets 1, and the argument is bound now, before the query runs.
    final o _statement = o.n(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.w(_argIndex);
    } else {
      _statement.p(_argIndex, identifier);
    }
    return v0.w.f_2.a(__db, false, new CancellationSignal(), new Callable<StickerPackEntity>() {
      @Override
      public StickerPackEntity call() throws Exception {
        final Cursor _cursor = v0.w.u.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = v0.u.a.f(_cursor, "identifier");
          final int _cursorIndexOfStickerPack = v0.u.a.f(_cursor, "sticker_pack");
          final StickerPackEntity _result;
          // Only the first row is read; no matching row gives a null result.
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
          _statement.r();
        }
      }
    }, continuation);
  }

  @Override
  public List<StickerPackEntity> getAllStickerPacks() {
    final String _sql = "SELECT * FROM sticker_packs";
    final o _statement = o.n(_sql, 0);
    __db.b();
    final Cursor _cursor = v0.w.u.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = v0.u.a.f(_cursor, "identifier");
      final int _cursorIndexOfStickerPack = v0.u.a.f(_cursor, "sticker_pack");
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
      _cursor.close();
      _statement.r();
    }
  }
}
