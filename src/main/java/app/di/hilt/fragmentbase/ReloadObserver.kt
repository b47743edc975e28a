/*
 * Reruns the tab keyword search whenever the observed value changes, ignoring the value itself.
 */
package app.di.hilt.fragmentbase

import androidx.lifecycle.Observer

class ReloadObserver<T>(
    private val fragment: StickerListFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.searchByTabKeyword()
    }
}
