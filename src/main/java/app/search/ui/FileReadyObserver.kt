/*
 * Closes the search dialog whenever the observed value changes; a non-null value that is not a
 * File throws first.
 */
package app.search.ui

import androidx.lifecycle.Observer
import java.io.File

internal class FileReadyObserver<T : Any?>(private val fragment: SearchDialogFragment) :
        Observer<T?> {

    override fun onChanged(value: T?) {
        val file = value as File?
        fragment.dismiss()
    }
}
