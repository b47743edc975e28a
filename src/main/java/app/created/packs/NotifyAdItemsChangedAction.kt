/*
 * Copies the current created-pack list, replaces each ad item with a copy whose diff flag is
 * toggled, then publishes the new list from a UI launch.
 */
package app.created.packs

import com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel
import pack.model.PackItem

suspend fun CreatedPackListViewModel.notifyAdItemsChanged() {
    val newList: MutableList<PackItem> = ArrayList()
    val currentList = mutableCreatedPacks.value
    // A null current value leads to an empty list being published.
    if (currentList != null) {
        newList.addAll(currentList)
        // Ad items are replaced by copies with their diff flag flipped.
        currentList.forEachIndexed { index, packItem ->
            if (packItem.adIndex != -1) {
                newList[index] = packItem.copy(
                    diffFlag = packItem.diffFlag.not()
                )
            }
        }
    }

    launchUI {
        mutableCreatedPacks.value = newList
    }
}
