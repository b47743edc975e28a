/*
 * Abstract base that AppDatabase_Impl completes with its two DAOs.
 */
package com.zenranor.id.sticker.data.local

import androidx.room.RoomDatabase
import app.data.local.dao.StickerPackDao
import app.data.local.dao.UserSettingDao

/**
 * The app's Room database "wa_sticker_maker.db": tables sticker_packs and user_settings.
 * AppDatabase_Impl is its implementation, found by Room.databaseBuilder.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun stickerPackDao(): StickerPackDao

    abstract fun userSettingDao(): UserSettingDao

    /**
     * Reading writableDatabase opens the database if it is not open yet, so the first call does
     * disk work.
     */
    fun canSaveUserSetting(): Boolean = !openHelper.writableDatabase.isReadOnly
}
