package app.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import app.image.AppUtils
import app.image.setupInfiniteScroll

/** The view and navigation helpers under the package their callers import; each hands on to app.image. */
fun dpToPx(value: Int): Int = AppUtils.dp(value)

fun RecyclerView.onScrolledToEnd(onEnd: () -> Unit) = setupInfiniteScroll { onEnd() }

fun NavController.navigateSafe(currentDestId: Int, directions: NavDirections, navOptions: NavOptions? = null) =
    AppUtils.safeNavigate(this, currentDestId, directions, navOptions)

fun NavController.safeNavigate(currentDestId: Int, directions: NavDirections, navOptions: NavOptions? = null) =
    AppUtils.safeNavigate(this, currentDestId, directions, navOptions)
