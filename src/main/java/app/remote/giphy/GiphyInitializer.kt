/*
 * Declares a class that takes a Context it does not keep and has no body.
 */
package app.remote.giphy

import android.content.Context

class GiphyInitializer(
    context: Context
)
