/*
 * Exposes one remote config flag as a top-level function, so callers need no injected reader to
 * check it.
 */
package com.zenranor.id.sticker.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Aggressive ad mode: the remote config flag "is_yaya_enable" (RemoteConfigReader.isYayaEnabled);
 * off when remote config cannot be read.
 */
fun isAggressiveMode(): Boolean = try {
    FirebaseRemoteConfig.getInstance().getBoolean("is_yaya_enable")
} catch (e: Exception) {
    false
}
