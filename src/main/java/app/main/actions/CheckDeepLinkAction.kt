package app.main.actions

import com.google.gson.Gson
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.module.main.MainViewModel

class CheckDeepLinkAction(private val viewModel: MainViewModel, private val actionJson: String) {
    fun check() {
        // Malformed JSON, or input that yields no object or no known action, ends the check without
        // posting anything.
        val action = try {
            Gson().fromJson(actionJson, OpenAppAction::class.java)
        } catch (e: Exception) {
            null
        }

        if (action?.action == null) {
            return
        }

        // check action; the first action type carries a sticker pack identifier
        when (action.action) {
            OpenAppAction.Action.OPEN_STICKER_PACK_FRAGMENT -> {
                val value = action.value.toString()
                // If no pack matches the identifier, nothing is posted; when one does, a new
                // action carries the pack instead of the raw value.
                val stickerPack = viewModel.stickerPackRepository.getRemoteStickerPacks(true).firstOrNull {
                    it.identifier == value
                }
                stickerPack?.also {
                    viewModel.launchUI {
                        viewModel.mutableOpenAppAction.value = OpenAppAction(action.action, it)
                    }
                }
            }
            else -> {
                // Other action types are posted unchanged.
                viewModel.launchUI {
                    viewModel.mutableOpenAppAction.value = action
                }
            }
        }
    }
}
