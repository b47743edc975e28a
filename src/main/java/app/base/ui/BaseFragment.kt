/*
 * A base for full-screen fragments that shares activity-scoped ad and report view models, reports
 * a screen view and may request an interstitial each time the view is created. Camera and media
 * flows launch either directly or from permission results 5 and 6. Result 7 runs a one-shot
 * callback held in FragmentPermissionConfig. Each launch records a random request code;
 * onActivityResult matches the code, copies the returned Uri with copyToInternal and passes the
 * resulting File to onImageCaptured. A small registry keeps weak references to other BaseFragments
 * keyed by an integer code.
 */
package app.base.ui

import permissions.dispatcher.PermissionUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdManager
import app.module.common.ReportScreenViewSuspend
import app.premium.dialog.ProgressDialog
import app.utils.copyToInternal
import app.utils.fillCameraIntent
import app.utils.generateImageUri
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AdViewModel
import com.zenranor.id.sticker.module.common.ReportViewModel
import java.io.File
import java.lang.ref.WeakReference
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment : Fragment() {

    abstract fun getScreenName(): String

    val adViewModel: AdViewModel by activityViewModels()

    val reportViewModel: ReportViewModel by activityViewModels()

    lateinit var appOpenAdManager: AppOpenAdManager
    private var imageUri: Uri? = null
    var nativeAd: NativeAd? = null

    private var cameraRequestCode = -1
    private var filePickerRequestCode = -1


    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Weak references keep the registry from holding fragments alive. Registering a code again
     * replaces the earlier entry, and findFragment returns null once a fragment has been collected
     * or if its code was never registered.
     */
    private val fragmentRefs = HashMap<Int, WeakReference<BaseFragment>>()

    fun registerFragment(code: Int, fragment: BaseFragment) {
        fragmentRefs[code] = WeakReference(fragment)
    }

    fun findFragment(code: Int): BaseFragment? {
        return fragmentRefs[code]?.get()
    }

    open fun onBackClick(view: View) {
        // Nothing happens when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored before any Uri handling.
        if (resultCode != Activity.RESULT_OK) return
        handlePickedUri(requestCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad is released with the view so a recreated view never reuses it.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 5: camera, 6: media picker, 7: pending permission request
        when (requestCode) {
            5 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // launchCamera is open, so a subclass override is what runs after the
                    // permission is granted.
                    launchCamera()
                }
            }

            6 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pickMedia()
                }
            }

            // The callback runs only when every permission was granted. It is cleared in both cases
            // so it cannot fire on a later request.
            7 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    FragmentPermissionConfig.permissionCallback?.perform()
                }
                FragmentPermissionConfig.permissionCallback = null

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup goes through this.view and is nullable, so layouts without root_view are
        // skipped.
        this.view?.findViewById<View>(R.id.root_view)?.setOnClickListener(KeyboardHideClickListener(this))

        // Creates the shared ad view model before it is used
        adViewModel

        // Subclasses opt out of this request by overriding shouldShowInterstitial.
        if (shouldShowInterstitial()) {
            adViewModel.maybeShowAd("activity_start_interstitial")
        }

        // Reported on every view creation, so returning from the back stack reports again.
        reportScreenView()
    }

    /**
     * Called for camera, picker and document results alike, on an IO thread; overrides that touch
     * views must switch to the main thread.
     */
    open fun onImageCaptured(imageFile: File) {

    }

    protected open fun shouldShowInterstitial() = true

    /** Runs when the page holding this fragment is selected in a pager. */
    open fun onSetup() {}

    open fun getFragmentTag(): String? = null

    open fun refreshCurrentTab() {}

    open fun isBackPressEnabled(): Boolean = true

    protected open fun onAdDismissed() {
        // no-op
    }

    protected open fun onShowAd() {

    }

    fun reportScreenView() {
        // Passes a reference to onAdDismissed, so a subclass override is what the report receives.
        reportViewModel.launch(ReportScreenViewSuspend(reportViewModel,
            getScreenName(),
            this.javaClass.name,
            ::onAdDismissed,
            null))
    }

    fun pickDocument(
        mimeTypes: Array<String>
    ) {
        // Joins the types with ", ", skipping the separator after the last one: ["image/png",
        // "application/pdf"] gives "image/png, application/pdf", and an empty array gives "".
        val types = {
            var types = ""
            mimeTypes.forEachIndexed { index, type ->
                types += "$type"
                if (index != mimeTypes.size - 1) {
                    types += ", "
                }
            }
            types
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = types()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // This shares filePickerRequestCode with pickMedia, so a document result goes through the
        // same picker branch in handlePickedUri.
        filePickerRequestCode = Random().nextInt(10000)
        startActivityForResult(intent, filePickerRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    fun pickMedia() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*, video/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        filePickerRequestCode = Random().nextInt(10000)
        startActivityForResult(intent, filePickerRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    open fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageUri = requireContext().generateImageUri()
        intent.fillCameraIntent(requireContext(), imageUri)
        cameraRequestCode = Random().nextInt(10000)
        startActivityForResult(intent, cameraRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    fun openUrl(url: String) {
        // Blank strings, including whitespace-only ones, start no activity.
        if (url.isBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun showToast(text: String) {
        // requireContext throws when the fragment is not attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private fun handlePickedUri(requestCode: Int, data: Intent?) {
        var uri: Uri? = null
        if (requestCode == cameraRequestCode) {
            // The camera result's own Uri takes precedence; imageUri is used only when the intent
            // has no data.
            uri = data?.data ?: imageUri
        } else if (requestCode == filePickerRequestCode) {
            data?.data?.let { uri = it }
        }
        uri?.let {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val localPath = withContext(Dispatchers.IO) {
                    it.copyToInternal(requireContext())
                }
                // copyToInternal may return null, in which case onImageCaptured is not called.
                localPath?.let { imagePath ->
                    onImageCaptured(File(imagePath))
                }
            }
        }
    }

}
