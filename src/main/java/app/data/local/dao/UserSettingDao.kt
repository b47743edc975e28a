/*
 * Room access to user_settings key-value rows: read one by key, or write one, replacing any
 * conflicting row.
 */
package app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenranor.id.sticker.data.local.entities.UserSetting

@Dao
interface UserSettingDao {
    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * FROM user_settings where `key` = :key")
    suspend fun getUserSetting(key: String): UserSetting?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserSetting(userSetting: UserSetting)
}
