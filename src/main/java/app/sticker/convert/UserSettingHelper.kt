/*
 * Reads string-valued user settings as typed values by converting to the default's type. Stores
 * the default when a value is missing or unparsable.
 */
package app.sticker.convert

import app.image.AppUtils
import app.logging.Logger
import com.zenranor.id.sticker.data.local.AppDatabase
import com.zenranor.id.sticker.data.local.entities.UserSetting

class UserSettingHelper(
    private val database: AppDatabase
) {
    /**
     * Returns true until the stored flag reads true; the first call stores false.
     */
    suspend fun canRateAppDialogShow(): Boolean {
        return !getUserSetting("do_not_show_rate_app_dialog_again", false)
    }

    /**
     * The default id is computed on every call but stored only when no usable value exists.
     */
    suspend fun getUserId(): String {
        return getUserSetting("user_id", AppUtils.defaultUserId())
    }

    /**
     * defaultValue must be non-null. With default 0, a stored "12" returns 12; a stored "x"
     * throws, gets logged, is overwritten with 0, and 0 is returned. Booleans never throw: "yes"
     * reads as false.
     */
    suspend fun <T> getUserSetting(key: String, defaultValue: T): T {
        val value = database.userSettingDao().getUserSetting(key)?.value
        if (value != null) {
            return try {
                @Suppress("UNCHECKED_CAST")
                when (defaultValue) {
                    is Int -> value.toInt()
                    is String -> value
                    is Boolean -> value.toBoolean()
                    is Float -> value.toFloat()
                    is Long -> value.toLong()
                    else -> value
                } as T
            } catch (e: Exception) {
                Logger.logErrorWithThrowable(e, "")
                saveUserSetting(key, defaultValue!!)
                defaultValue
            }
        }
        // No stored value yet: persist the default and return it
        saveUserSetting(key, defaultValue!!)
        return defaultValue
    }

    suspend fun saveUserSetting(key: String, value: Any) {
        // When saving is not allowed, or the insert throws, nothing is stored and the caller gets
        // no signal.
        if (database.canSaveUserSetting()) {
            try {
                val userSetting = UserSetting(key = key, value = value.toString())
                database.userSettingDao().insertUserSetting(userSetting)
            } catch (e: Exception) {
                Logger.logErrorWithThrowable(e, "")
            }
        }
    }
}
