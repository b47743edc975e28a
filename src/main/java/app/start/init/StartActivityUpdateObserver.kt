/*
 * When an ad arrives, clears the view model's report-sent flag, then asks the activity to show
 * that ad if it is ready.
 */
package app.start.init

import androidx.lifecycle.Observer
import app.ads.base.BaseAd
import com.zenranor.id.sticker.module.start.StartActivity
import com.zenranor.id.sticker.module.start.StartViewModel

class StartActivityUpdateObserver(
    private val viewModel: StartViewModel,
    private val activity: StartActivity
) : Observer<BaseAd> {

    override fun onChanged(baseAd: BaseAd) {
        viewModel.isReportSent = false
        activity.showAdIfReady(baseAd)
    }
}
