/*
 * Holds a single Context, exposed as a read-only property.
 */
package app.sticker.util

import android.content.Context

class AppContextHolder(val context: Context)
