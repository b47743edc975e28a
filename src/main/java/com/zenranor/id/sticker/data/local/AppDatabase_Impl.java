/*
 * Gives Room the open helper, invalidation tracker and DAO factories for the sticker database. The
 * RoomOpenHelper delegate creates or drops both tables. On open, it records the database and
 * starts invalidation tracking before user callbacks run. clearAllTables empties both tables in
 * one transaction and then compacts the file. Each DAO is created lazily, once per database
 * instance.
 */
package com.zenranor.id.sticker.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.local.dao.StickerPackDao;
import app.data.local.dao.StickerPackDaoImpl;
import app.data.local.dao.UserSettingDao;
import app.data.local.dao.UserSettingDaoImpl;

/**
 * Written by hand in place of Room's generated code (no annotation processing here): the schema
 * that StickerPackDaoImpl and UserSettingDaoImpl query, and one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile StickerPackDao _stickerPackDao;

  private volatile UserSettingDao _userSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This is schema version 1. The same identity hash is given as both the current and the legacy
    // hash, and RoomOpenHelper compares it with the value stored in the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables are key-value stores keyed by a TEXT primary key, so two rows with the same
        // identifier, or the same key, cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_packs` (`identifier` TEXT NOT NULL, `sticker_pack` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sticker_packs`");
        _db.execSQL("DROP TABLE IF EXISTS `user_settings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the tracker are set before the callbacks run, so a callback that queries
        // through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "ae098b75626185de1b0021d00a318fd4", "ae098b75626185de1b0021d00a318fd4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views. The tracker watches sticker_packs and user_settings
    // by name, so observers of either table are notified after writes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "sticker_packs", "user_settings");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sticker_packs`");
      _db.execSQL("DELETE FROM `user_settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction has ended. The write-ahead log is
      // checkpointed, and VACUUM runs only outside a transaction, as SQLite requires.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StickerPackDao stickerPackDao() {
    if (_stickerPackDao != null) {
      return _stickerPackDao;
    }
    // Double-checked locking: the volatile read above skips the lock once the DAO is set. The
    // second check inside the lock stops two threads from both creating a StickerPackDaoImpl.
    synchronized (this) {
      if (_stickerPackDao == null) {
        _stickerPackDao = new StickerPackDaoImpl(this);
      }
      return _stickerPackDao;
    }
  }

  @Override
  public UserSettingDao userSettingDao() {
    if (_userSettingDao != null) {
      return _userSettingDao;
    }
    synchronized (this) {
      if (_userSettingDao == null) {
        _userSettingDao = new UserSettingDaoImpl(this);
      }
      return _userSettingDao;
    }
  }
}
