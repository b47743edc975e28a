/*
 * Refreshes the store view model whenever the observed flag emits, whatever its value, null
 * included.
 */
package app.sticker.manager

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment

class StoreRefreshObserver<T>(private val fragment: StickerManagerFragment): Observer<Boolean> {
    override fun onChanged(appOpenAdShown: Boolean?) {
        fragment.storeViewModel.refresh()
    }
}
