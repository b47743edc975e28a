/*
 * Emits a navigate event that observers use to restart.
 */
package app.main.actions

import com.zenranor.id.sticker.module.main.MainViewModel

internal fun MainViewModel.restartApp() {
    mutableNavigateEvent.value = Unit
}
