package com.zenranor.id.sticker.data.local.entities

import f.i.e.y.b
import java.io.Serializable

class OpenAppAction(val action: Action, val value: Any) : Serializable {
    /**
     * Keep each constant's value string identical to the string in its b annotation.
     */
    enum class Action(val value: String) {
        @b("open_sticker_pack_fragment")
        OPEN_STICKER_PACK_FRAGMENT("open_sticker_pack_fragment"),
    }

    companion object {
        const val KEY_OPEN_APP_ACTION = "open_app_action"
    }
}
