/*
 * ViewPager2 page-change callback that routes each selection to caller-supplied hooks. The shared
 * suppressFlag makes the next selection a one-shot exception: the flag is cleared,
 * suppressedCallback runs, and fragment setup is skipped. Otherwise selectedCallback runs, and an
 * attached fragment gets onSetup and reportScreenView, with any failure recorded to Crashlytics.
 * afterCallback runs in both cases.
 */
package app.image

import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

class PageSelectCallback(
    val fragmentProvider: ((Int) -> BaseFragment?)?,
    val suppressFlag: Ref.BooleanRef,
    val suppressedCallback: ((Int) -> Unit)?,
    val selectedCallback: ((Int) -> Unit)?,
    val afterCallback: ((Int) -> Unit)?,
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val fragment = fragmentProvider?.invoke(position)
        if (suppressFlag.element){
            suppressFlag.element = false
            suppressedCallback?.invoke(position)
        }else{
            selectedCallback?.invoke(position)
            try {
                if (fragment != null && fragment.isAdded) {
                    fragment.onSetup()
                    fragment.reportScreenView()
                }
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        afterCallback?.invoke(position)
    }
}
