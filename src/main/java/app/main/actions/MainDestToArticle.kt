/*
 * Navigation directions for the main_dest_to_article action, passing one string argument under key
 * firebase_key.
 */
package app.main.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenranor.id.sticker.R

data class MainDestToArticle(val firebaseKey: String = "") : NavDirections {
    override fun getActionId(): Int =
        R.id.main_dest_to_article
    override fun getArguments(): Bundle =
        Bundle().apply {
            // Defaults to empty, so the key is always present.
            putString("firebase_key", firebaseKey)
        }

}
