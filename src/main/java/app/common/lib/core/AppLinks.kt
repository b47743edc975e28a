/*
 * Held only in memory, so readers must handle null until the value is set.
 */
package app.common.lib.core

/**
 * The app's iOS App Store link, taken from remote config "ios_share_link" once it is ready;
 * null until then.
 */
object AppLinks {
    var iosStoreLink: String? = null
}
