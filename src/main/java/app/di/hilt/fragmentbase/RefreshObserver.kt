/*
 * Mirrors a posted Boolean onto the swipe refresh spinner's refreshing state.
 */
package app.di.hilt.fragmentbase

import androidx.lifecycle.Observer

class RefreshObserver<T>(private val fragment: StickerListFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.binding!!.srl.isRefreshing = value as Boolean
    }
}
