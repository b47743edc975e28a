/*
 * Skips the app open ad by firing onboardingTrigger, as startTimeout does once it times out.
 */
package app.start.init

import com.zenranor.id.sticker.module.start.StartViewModel

internal fun StartViewModel.skipAppOpenAd() {
    onboardingTrigger.value = Unit
}
