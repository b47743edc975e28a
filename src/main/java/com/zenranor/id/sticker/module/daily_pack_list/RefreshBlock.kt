/*
 * Runs as a suspend block of DailyPackListViewModel: the optional loading flag is set first, then
 * the packs are taken. Both the list and the state event are then set in one launchUI block, list
 * first, so the list is in place when the event arrives.
 */
package com.zenranor.id.sticker.module.daily_pack_list

/**
 * Loads the free packs of the remote pack list (downloaded ones as their local copies) and hands
 * them to the list; a list already loaded is handed on again unless the refresh is forced.
 */
class RefreshBlock(
    private val viewModel: DailyPackListViewModel,
    private val forceRefresh: Boolean,
    private val showLoading: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(viewModel) {
            if (showLoading) launchUI { loadingState.value = true }
            val loaded = mutablePacks.value
            // With forceRefresh false and a list already loaded, the repository is not called at
            // all.
            val packItems = if (!forceRefresh && loaded != null) loaded
            else stickerPackRepository.getRemoteStickerPacks(false).mergeWithInstalled().toPackVOs()
            // The state event marks the end of the refresh.
            launchUI {
                mutablePacks.value = packItems
                mutableState.value = Unit
            }
        }
    }
}
