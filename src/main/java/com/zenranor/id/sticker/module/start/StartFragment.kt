/*
 * Splash screen fragment that shows a progress bar, then observes StartViewModel for navigation,
 * version check, progress and report events and starts the progress sequence. The view model is
 * the activity's instance, so anything StartActivity posts, such as mainNavigation, is seen here
 * as well. The fragment also offers a helper that opens the view model's playStoreUrl in the Play
 * Store app.
 */
package com.zenranor.id.sticker.module.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.start.init.ProgressObserver
import app.start.init.StartFragmentBase
import app.start.init.StartFragmentRefreshObserver
import app.start.init.StartNavigationObserver
import app.start.init.VersionCheckObserver
import app.image.log
import app.start.init.startProgress
import app.ui.binding.StartFragmentBinding

class StartFragment : StartFragmentBase() {

    /**
     * Set in onCreateView and read with !! in onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    var binding: StartFragmentBinding? = null

    val viewModel: StartViewModel by activityViewModels()
    val startViewModel: StartViewModel get() = viewModel

    override fun getScreenName(): String = "start_fragment"

    override fun shouldShowInterstitial(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StartFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pbProgress.visibility = View.VISIBLE
        viewModel.mainNavigationLiveData.observe(viewLifecycleOwner, StartNavigationObserver(viewModel, this))
        viewModel.appVersionStateLiveData.observe(viewLifecycleOwner, VersionCheckObserver(this))
        viewModel.progressLiveData.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.reportTriggerLiveData.observe(viewLifecycleOwner, StartFragmentRefreshObserver(this))
        // Started only after the observers above are attached, so ProgressObserver and the exit
        // check see every step.
        viewModel.launchDataLoad {
            viewModel.startProgress()
        }
    }

    companion object {
        /**
         * Lets Java callers use it as a static method.
         */
        @JvmStatic
        fun openGooglePlayStore(fragment: StartFragment, context: Context) {
            try {
                val url = fragment.viewModel.playStoreUrl
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // Restricting the intent to the Play Store package means startActivity throws when
                // that app is missing; the catch below logs it instead of crashing.
                intent.setPackage("com.android.vending")
                context.startActivity(intent)
            } catch (e: Exception) {
                "openGooglePlayStore fail: $e".log
            }
        }
    }
}
