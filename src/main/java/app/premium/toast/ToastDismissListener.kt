/*
 * Removes the toast from its parent when an exit animation ends; the dismissed flag limits this to
 * once, since canceled animators also report an end.
 */
package app.premium.toast

import android.animation.Animator
import android.view.ViewGroup

class ToastDismissListener(val toast: SwipeToast) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (toast.dismissed) return
        toast.dismissed = true
        val container = toast.parent as ViewGroup? ?: return
        container.removeView(toast)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
