/*
 * Function object that calls the activity's restartApp.
 */
package app.main.actions

import com.zenranor.id.sticker.module.main.MainActivity

internal class RestartAppLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.restartApp()
    }
}
