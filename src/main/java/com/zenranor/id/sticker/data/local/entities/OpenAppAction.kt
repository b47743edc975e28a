package com.zenranor.id.sticker.data.local.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OpenAppAction(val action: Action, val value: Any) : Serializable {
    /**
     * Keep each constant's value string identical to the string in its SerializedName annotation.
     */
    enum class Action(val value: String) {
        @SerializedName("open_sticker_pack_fragment")
        OPEN_STICKER_PACK_FRAGMENT("open_sticker_pack_fragment"),
    }

    companion object {
        const val KEY_OPEN_APP_ACTION = "open_app_action"
    }
}
