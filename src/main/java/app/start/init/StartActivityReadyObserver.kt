/*
 * On each signal, marks the report as sent on the view model before sending the activity's OK
 * result.
 */
package app.start.init

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.start.StartActivity
import com.zenranor.id.sticker.module.start.StartViewModel

class StartActivityReadyObserver(
    private val viewModel: StartViewModel,
    private val activity: StartActivity
) : Observer<Unit> {

    override fun onChanged(any: Unit) {
        viewModel.isReportSent = true
        StartActivity.sendOkResult(activity)
    }
}
