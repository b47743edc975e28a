/*
 * Adds a PremiumDialog to the main activity under a fixed tag; commitAllowingStateLoss lets the
 * add go through after state is saved, where plain commit would throw.
 */
package app.premium

import app.premium.dialog.PremiumDialog
import com.zenranor.id.sticker.module.main.MainActivity

/**
 * The premium toast's upgrade action: opens the premium dialog over the main screen, the same way
 * the rate dialog is added.
 */
class UpdatePremiumActionLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.beginTransaction()
            .add(PremiumDialog(), "UIDialogFragment")
            .commitAllowingStateLoss()
    }
}
