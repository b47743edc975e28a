/*
 * Reacts to the version-check result. A forced update shows a dialog whose only button calls the
 * store-opening exit listener. A recommended update shows a dialog with go and skip buttons. Any
 * other result starts data loading and, once progress reaches 100, fires the report trigger. Both
 * dialogs are CommonDialog instances. Each is configured through a bundle of texts and through
 * listeners set directly on the dialog object, then added to the child fragment manager under the
 * tag UIDialogFragment.
 */
package app.start.init

import android.os.Bundle
import androidx.lifecycle.Observer
import app.premium.dialog.CommonDialog
import app.start.state.CheckAppVersionResult
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.start.StartFragment
import kotlinx.coroutines.delay
import unnamed.StartFragmentClickListener

class VersionCheckObserver(
    private val fragment: StartFragment
) : Observer<CheckAppVersionResult> {

    override fun onChanged(updateState: CheckAppVersionResult) {
        when (updateState.action) {
            CheckAppVersionResult.VersionAction.FORCE_UPDATE -> {
                val manager = fragment.childFragmentManager
                val titleText = fragment.getString(R.string.new_version)
                val descText = fragment.getString(R.string.force_update_app_version_desc)
                val positiveText = fragment.getString(R.string.go)
                val positiveClickListener = ExitClickListener(fragment)
                val bundle = Bundle()
                bundle.putString("titleText", titleText)
                bundle.putString("descText", descText)
                bundle.putString("positiveText", positiveText)
                // Negative text is empty and its listener null, unlike the recommend branch, which
                // supplies both.
                bundle.putString("negativeText", "")
                val dialog = CommonDialog()
                dialog.arguments = bundle
                dialog.positiveClickListener = positiveClickListener
                dialog.negativeClickListener = null
                val transaction = manager.beginTransaction()
                transaction.add(dialog, "UIDialogFragment")
                try {
                    // commitAllowingStateLoss lets the dialog be added even after the fragment's
                    // state is saved. executePendingTransactions runs the add immediately. Any
                    // exception is only printed.
                    transaction.commitAllowingStateLoss()
                    manager.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            CheckAppVersionResult.VersionAction.RECOMMEND -> {
                val manager = fragment.childFragmentManager
                val titleText = fragment.getString(R.string.new_version)
                val descText = fragment.getString(R.string.recommend_app_version_desc)
                val positiveText = fragment.getString(R.string.go)
                // Both buttons use StartFragmentClickListener with the fragment: 0 here for go, 1
                // below for skip.
                val positiveClickListener = StartFragmentClickListener(0, fragment)
                val negativeText = fragment.getString(R.string.skip)
                val negativeClickListener = StartFragmentClickListener(1, fragment)
                val bundle = Bundle()
                bundle.putString("titleText", titleText)
                bundle.putString("descText", descText)
                bundle.putString("positiveText", positiveText)
                bundle.putString("negativeText", negativeText)
                val dialog = CommonDialog()
                dialog.arguments = bundle
                dialog.positiveClickListener = positiveClickListener
                dialog.negativeClickListener = negativeClickListener
                val transaction = manager.beginTransaction()
                transaction.add(dialog, "UIDialogFragment")
                try {
                    transaction.commitAllowingStateLoss()
                    manager.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val startViewModel = fragment.startViewModel
                // Set to true just before loading, so the check inside the load block passes
                // unless the flag is cleared while the load runs.
                startViewModel.isFirstLaunch = true
                startViewModel.launchDataLoad {
                    // Progress is read when the load block runs, not when the version result
                    // arrived.
                    val result = startViewModel.progress.value
                    // Reports only when progress holds exactly 100; any other value, including
                    // null, ends the load silently.
                    if (result != 100 || !startViewModel.isFirstLaunch) {
                        return@launchDataLoad
                    } else {
                        // Waits 100 ms, then posts the trigger through launchUI.
                        delay(100L)
                        startViewModel.launchUI {
                            startViewModel.reportTrigger.value = Unit
                        }
                    }
                }
            }
        }
    }
}
