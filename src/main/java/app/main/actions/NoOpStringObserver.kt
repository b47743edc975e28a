/*
 * String observer that ignores every change.
 */
package app.main.actions

import androidx.lifecycle.Observer

internal object NoOpStringObserver : Observer<String> {
    override fun onChanged(s: String?) = Unit
}
