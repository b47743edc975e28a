/*
 * Stateless helpers used across the app: thin wrappers letting generated Hilt code reach Hilt's
 * internal factories and preconditions, pixel conversions from system display metrics, random
 * names, guarded navigation, camera output URIs and small list and pager listeners. Object members
 * are JvmStatic for Java callers, and most top-level functions and extensions delegate to them, so
 * both entry points share one implementation.
 */
package app.image

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseFragment
import com.google.gson.Gson
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.Preconditions
import retrofit2.Response
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Small helpers shared tree-wide: Java and `AppUtils.x` callers use the object, Kotlin
 * callers import the top-level functions below it.
 */
object AppUtils {

    // --- Hilt's generated code ---
    @JvmStatic
    fun getAppContext(module: ApplicationContextModule): Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(module)

    @JvmStatic
    fun getApplication(module: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)

    @JvmStatic
    fun getActivityViewModelFactory(activity: androidx.activity.ComponentActivity): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity)

    @JvmStatic
    fun getFragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment)

    /**
     * Throws IllegalStateException, with the message formatted from args, when expression is
     * false; otherwise returns normally.
     */
    @JvmStatic
    fun checkState(expression: Boolean, message: String, vararg args: Any?) =
        Preconditions.checkState(expression, message, *args)

    // --- sizes ---
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // --- names ---
    @JvmStatic
    fun uniqueName(): String = UUID.randomUUID().toString()

    /**
     * Returns a new random UUID on every call, so a caller must keep the first value to use it as
     * a stable id.
     */
    @JvmStatic
    fun defaultUserId(): String = uniqueName()

    // --- navigation: navigates only while currentDestId is the current destination ---
    @JvmStatic
    @JvmOverloads
    fun safeNavigate(controller: NavController, currentDestId: Int, directions: NavDirections, navOptions: NavOptions? = null) {
        // A null current destination never matches, so nothing happens then. Example: on a double
        // tap the first navigation changes the current destination, so the second tap is dropped.
        if (controller.currentDestination?.id == currentDestId) {
            controller.navigate(directions, navOptions)
        }
    }

    /** [defaultsMask] is the default-argument mask Kotlin's callers pass; only [navOptions] is read. */
    @JvmStatic
    fun navigateFrom(controller: NavController, currentDestId: Int, directions: NavDirections, navOptions: NavOptions?, defaultsMask: Int) =
        safeNavigate(controller, currentDestId, directions, navOptions)

    // --- Play Store link with the source as referrer ---
    @JvmStatic
    fun buildLink(source: String, packageName: String): String =
        "https://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3D$source"

    // --- camera output ---
    @JvmStatic
    fun createImageUri(context: Context): Uri {
        // The file is only named here, not created; the random name keeps each capture apart
        // within the camera_tmp_asset directory.
        val file = File(FileUtil.getFileDir("camera_tmp_asset"), uniqueName() + ".jpg")
        // FileProvider throws IllegalArgumentException if that directory is not among the
        // provider's configured paths.
        return FileProvider.getUriForFile(context, "com.zenranor.id.sticker.provider", file)
    }

    @JvmStatic
    fun putImageUriExtra(intent: Intent, context: Context, uri: Uri?) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Grants whichever app handles the intent read and write access to the URI, so it can
        // write the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // --- misc ---
    @JvmStatic
    fun isShowing(dialog: DialogFragment): Boolean = dialog.dialog?.isShowing == true

    /**
     * A null view or null text both yield an empty string.
     */
    @JvmStatic
    fun textOf(editText: EditText?): String = editText?.text?.toString() ?: ""

    /**
     * Null sorts before any non-null value, and two nulls compare equal.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String {
        val writer = StringWriter()
        // use closes the PrintWriter, flushing it into the StringWriter before toString reads it.
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }

    /**
     * Not JvmStatic and suspending, so only coroutine code can call it.
     */
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/**
 * Rounds to the nearest pixel: with density 2.75, dp(10) is 27.5 + 0.5 = 28.0, truncated to 28.
 */
fun dp(value: Int): Int = AppUtils.dp(value)

val Int.dp: Int get() = AppUtils.dp(this)

/**
 * Uses scaledDensity, so the result follows the user's font size setting as well as screen
 * density.
 */
val Int.sp: Int get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun uniqueName(): String = AppUtils.uniqueName()

fun String?.nullToEmpty(): String = this ?: ""

/**
 * Surrounding spaces are trimmed, so " 12 " gives 12, while "12px" or null gives 0.
 */
fun String?.parseDimension(): Int = this?.trim()?.toIntOrNull() ?: 0

/** A JSON [OpenAppAction]; null when it is not one. */
fun String.toOpenAppAction(): OpenAppAction? =
    try { Gson().fromJson(this, OpenAppAction::class.java) } catch (e: Exception) { null }

/** Hands the body of a successful response to [onSuccess]; others are dropped. */
inline fun <T> Response<T>.handleResponse(onSuccess: (T) -> Unit) {
    val body = body()
    // A successful response with a null body, like any failed response, never reaches onSuccess,
    // and no error is reported.
    if (isSuccessful && body != null) onSuccess(body)
}

fun NavController.safeNavigate(currentDestId: Int, directions: NavDirections, navOptions: NavOptions? = null) =
    AppUtils.safeNavigate(this, currentDestId, directions, navOptions)

/** Calls [onNextPage] with the item count whenever the list can scroll no further down. */
fun RecyclerView.setupInfiniteScroll(onNextPage: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 limits this to downward scrolling; it fires on every such scroll event at the
            // bottom, so the same count can arrive more than once.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                onNextPage(recyclerView.adapter?.itemCount ?: 0)
            }
        }
    })
}

fun ViewPager2.setOnPageChangeListeners(
    onPageSelected: ((Int) -> Unit)? = null,
    onPageScrolled: ((Int) -> Unit)? = null
) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Only the position is forwarded; both offset values are dropped.
            onPageScrolled?.invoke(position)
        }
    })
}

/** On each selection the page's fragment is set up and reports its screen view. */
fun ViewPager2.attachPageProvider(findFragmentByPosition: (Int) -> BaseFragment?) {
    // Each registration gets its own BooleanRef, so two pagers never share that flag.
    registerOnPageChangeCallback(PageSelectCallback(findFragmentByPosition, Ref.BooleanRef(), null, null, null))
}

/**
 * On each selection [onPageScrolled] runs with the page's setup and screen view, then
 * [onPageSelected].
 */
fun ViewPager2.handlePagerIndicator(
    onPageScrolled: ((Int) -> Unit)?,
    onPageSelected: ((Int) -> Unit)?,
    fragmentProvider: ((Int) -> BaseFragment?)?
) {
    registerOnPageChangeCallback(PageSelectCallback(fragmentProvider, Ref.BooleanRef(), null, onPageScrolled, onPageSelected))
}

/** Writes the string to the app's log as a debug entry. */
val String.log: Unit
    get() = app.logging.Logger.logDebug(this)
