/*
 * Builds the article screen's navigation arguments from a Bundle by reading the optional
 * firebase_key string.
 */
package app.article

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleFragmentArgs(
    val firebaseKey: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents using this app's
            // classes.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            val __firebaseKey : String
            // A missing key falls back to the empty default, but a key that is present with a null
            // value throws IllegalArgumentException.
            if (bundle.containsKey("firebase_key")) {
                __firebaseKey = bundle.getString("firebase_key") ?:
                        throw IllegalArgumentException("Argument \"firebase_key\" is marked as non-null but was passed a null value.")
            } else {
                __firebaseKey = ""
            }
            return ArticleFragmentArgs(__firebaseKey)
        }
    }
}
