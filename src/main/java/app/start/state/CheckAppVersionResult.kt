/*
 * Wraps the outcome of an app version check as one of three actions.
 */
package app.start.state

data class CheckAppVersionResult(
        val action: VersionAction) {

    enum class VersionAction {
        OK,
        FORCE_UPDATE,
        RECOMMEND
    }
}
