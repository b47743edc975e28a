/*
 * Mirrors the refreshing state onto the swipe layout, and hides the empty-status view while a
 * refresh is running.
 */
package app.created.packs

import android.view.View
import androidx.lifecycle.Observer

class RefreshingObserver(val fragment: CreatedPackListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.srl.setRefreshing(value)
        if (value) {
            fragment.binding.clEmptyStatus.visibility = View.GONE
        }
    }
}
