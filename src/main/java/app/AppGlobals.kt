/*
 * Held only in memory, so the value lasts only as long as the process.
 */
package app

/**
 * Values the splash hands to the main screen: the open-app action (deep link or push) as Gson
 * JSON, empty when there is none.
 */
object AppGlobals {
    var openAppActionJson: String = ""
}
