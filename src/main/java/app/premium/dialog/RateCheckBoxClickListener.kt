/*
 * Each click flips the checkbox image's selected state and passes the new value to the view model
 * through SetDoNotShowAgain.
 */
package app.premium.dialog

import android.view.View
import app.module.common.SetDoNotShowAgain
import app.ui.binding.RateAppBinding

class RateCheckBoxClickListener(val binding: RateAppBinding, val dialog: RateAppDialog) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The selected state of the image is the checkbox's only state. An unselected image becomes
    // selected, and true is then saved.
    val isSelected = binding.checkBoxImage.isSelected.not()
    binding.checkBoxImage.isSelected = isSelected
    val viewModel = dialog.viewModel
    viewModel.launchDataLoad(SetDoNotShowAgain(viewModel, isSelected))
  }
}
