/*
 * Renders a loaded sticker pack into the pack screen each time the view model emits a
 * LoadStickerPackVO, then launches a preview report for that pack. The toolbar gets the pack name
 * and one extra button. The main action button takes one of four looks, chosen from the pack's
 * create type, its data type, its store status and whether it is added. Every view comes from the
 * fragment's binding, so values must only arrive while that view exists.
 */
package app.di.hilt.stickerpack

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.module.common.ReportPreviewStickerPack
import pack.model.PackStatus
import f.a.a.a.a.stickerpack.vo.LoadStickerPackVO
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack.CreateType
import com.zenranor.id.sticker.data.local.entities.StickerPack.DataType
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class PackDetailObserver(private val fragment: StickerPackFragment) :
    Observer<LoadStickerPackVO> {
    override fun onChanged(state: LoadStickerPackVO) {
        val pack = state.stickerPack
        val storeStatus = state.storeStatus
        // A value delivered while the fragment's binding is null throws at this line.
        with(fragment.binding!!) {
            toolbar.apply {
                tvTitle.text = pack.name
                // Toolbar buttons are only switched on here, never hidden, so a button shown for
                // an earlier emission stays visible if a later one skips it. ONLINE packs show the
                // delete icon only when they are COLLECTION, and every other create type gets the
                // menu icon.
                if (pack.createType == CreateType.ONLINE) {
                    if (pack.dataType == DataType.COLLECTION) {
                        ivButton2.visibility = View.VISIBLE
                        ivButton2.setImageResource(R.drawable.ic_ffffff_delete)
                    }
                } else {
                    ivButton1.visibility = View.VISIBLE
                    ivButton1.setImageResource(R.drawable.ic_ffffff_menu)
                }
            }
            // Each branch below sets the same properties (background, label, text colour,
            // ivFunction visibility, bFunction visibility) and sets clShare afterwards. A view
            // reused across emissions therefore never keeps part of an older style.
            when (pack.createType) {
                CreateType.ONLINE
                -> {
                    if (pack.dataType == DataType.STORE) {
                        // Store status only matters for STORE packs. Any status other than
                        // DOWNLOADED or UPDATE falls to the filled apply_to_wa look.
                        when (storeStatus) {
                            PackStatus.DOWNLOADED
                            -> {
                                functionLayout.setBackgroundResource(R.drawable.bg_ffffff_border_1dp_green_r8)
                                functionText.setText(R.string.downloaded)
                                functionText.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.color_abacb8)
                                )
                                ivFunction.visibility = View.VISIBLE
                                ivFunction.setImageResource(R.drawable.ic_green_done)
                                bFunction.visibility = View.GONE
                            }
                            PackStatus.UPDATE -> {
                                functionLayout.setBackgroundResource(R.drawable.bg_ffffff_border_1dp_green_r8)
                                functionText.setText(R.string.update)
                                functionText.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.green)
                                )
                                ivFunction.visibility = View.VISIBLE
                                ivFunction.setImageResource(R.drawable.ic_green_update)
                                bFunction.visibility = View.VISIBLE
                            }
                            else -> {
                                functionLayout.setBackgroundResource(R.drawable.bg_green_r8)
                                functionText.setText(R.string.apply_to_wa)
                                functionText.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.white)
                                )
                                ivFunction.visibility = View.GONE
                                bFunction.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Online packs that are not STORE ignore storeStatus and depend only on
                        // isAdded. An added one shows the muted applied label with bFunction
                        // hidden.
                        if (pack.isAdded) {
                            functionLayout.setBackgroundResource(R.drawable.bg_ffffff_border_1dp_green_r8)
                            functionText.setText(R.string.applied)
                            functionText.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.color_abacb8)
                            )
                            ivFunction.visibility = View.VISIBLE
                            ivFunction.setImageResource(R.drawable.ic_green_done)
                            bFunction.visibility = View.GONE
                        } else {
                            functionLayout.setBackgroundResource(R.drawable.bg_green_r8)
                            functionText.setText(R.string.apply_to_wa)
                            functionText.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.white)
                            )
                            ivFunction.visibility = View.GONE
                            bFunction.visibility = View.VISIBLE
                        }
                    }
                    // Sharing is offered only for ONLINE packs, and the other branch hides it.
                    clShare.visibility = View.VISIBLE
                }
                else -> {
                    // Packs not created ONLINE never show applied. For example, an added pack of
                    // another create type gets the green update label, update icon and a visible
                    // bFunction, while one not yet added gets apply_to_wa.
                    if (pack.isAdded) {
                        functionLayout.setBackgroundResource(R.drawable.bg_ffffff_border_1dp_green_r8)
                        functionText.setText(R.string.update)
                        functionText.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.green)
                        )
                        ivFunction.visibility = View.VISIBLE
                        ivFunction.setImageResource(R.drawable.ic_green_update)
                        bFunction.visibility = View.VISIBLE
                    } else {
                        functionLayout.setBackgroundResource(R.drawable.bg_green_r8)
                        functionText.setText(R.string.apply_to_wa)
                        functionText.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )
                        ivFunction.visibility = View.GONE
                        bFunction.visibility = View.VISIBLE
                    }
                    clShare.visibility = View.GONE
                }
            }
        }
        // The report is launched on every emission, so a repeated or refreshed value for the same
        // pack reports again.
        fragment.reportViewModel.launchDataLoad(ReportPreviewStickerPack(fragment.reportViewModel, pack, null))
    }
}
