/*
 * Forwards int reads and string reads and writes unchanged to PreferenceCache, adding no behaviour
 * of its own.
 */
package app.image

import android.content.Context

/** PreferenceCache under the name the editor screen uses. */
object SharedPreferencesUtil {
    fun getInt(context: Context, key: String, defValue: Int): Int = PreferenceCache.getInt(context, key, defValue)

    fun getString(context: Context, key: String, defValue: String) = PreferenceCache.getString(context, key, defValue)

    fun putString(context: Context, key: String, value: String) = PreferenceCache.putString(context, key, value)
}
