package com.zenranor.id.sticker.data.local.entities

/**
 * One row of user_settings: the setting's key and its value as a string.
 */
data class UserSetting(
    val key: String,
    val value: String
)
