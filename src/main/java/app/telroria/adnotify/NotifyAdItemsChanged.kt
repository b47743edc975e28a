/*
 * Copies the store pack list, flips diffFlag on every pack whose adIndex isn't -1, then posts the
 * copy to the view model through launchUI.
 */
package app.telroria.adnotify

import com.zenranor.id.sticker.module.store_pack_list.StorePackListViewModel
import pack.model.PackItem

class NotifyAdItemsChanged(private val viewModel: StorePackListViewModel) {
  suspend fun invokeSuspend() {
    val itemsCopy = ArrayList<PackItem>()
    viewModel.mutableStorePacks.value?.run {
      itemsCopy.addAll(this)
      forEachIndexed { index, packItem ->
          if (packItem.adIndex != -1) {
            // Toggling diffFlag makes ad packs unequal to their old versions.
            val newPackItem = packItem.copy(diffFlag = !packItem.diffFlag)
            itemsCopy[index] = newPackItem
          }
      }
    }
    viewModel.launchUI {
      viewModel.mutableStorePacks.value = itemsCopy
    }
  }
}
