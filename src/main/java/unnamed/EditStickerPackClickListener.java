/*
 * Handles the back and save buttons of the sticker pack edit screen. The save path reads the name
 * and publisher fields from the binding and replaces blank ones with the fragment's defaults. It
 * then launches a StickerPackSaver with both values and a context on the fragment's edit view
 * model.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import app.ui.binding.FragmentEditStickerPackBinding;
import app.base.ui.BaseFragment;
import app.sticker.editpack.tasks.StickerPackSaver;
import app.image.AppUtils;
import kotlin.text.StringsKt;

/**
 * Here host is the FragmentEditStickerPackBinding and owner is the EditStickerPackFragment.
 * Selector 0 hands the clicked view to the fragment's onBackClick.
 */
public final class EditStickerPackClickListener implements View.OnClickListener {
    public final int selector;

    public EditStickerPackClickListener(int selector, Object host, Object owner) {
        this.selector = selector;
        this.host = host;
        this.owner = owner;
    }

    public final Object host;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 1 is the save path, and selector 0 is handled after this branch.
        if (selector != 0) {
            if (selector == 1) {
                EditText nameEdit = ((FragmentEditStickerPackBinding) host).firstEdit;
                String name = AppUtils.textOf(nameEdit);
                // A blank entry is replaced by the fragment's default pack name. The publisher
                // field falls back to defaultPublisherName the same way.
                if (StringsKt.isBlank(name)) {
                    name = ((EditStickerPackFragment) owner).getDefaultPackName();
                }
                EditText publisherEdit = ((FragmentEditStickerPackBinding) host).secondEdit;
                String publisher = AppUtils.textOf(publisherEdit);
                if (StringsKt.isBlank(publisher)) {
                    publisher = ((EditStickerPackFragment) owner).getDefaultPublisherName();
                }
                EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) owner;
                EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
                Context requireContext = ((EditStickerPackFragment) owner).requireContext();
                // Both strings are settled before the launch, so the saver never receives a blank
                // value. For example, a whitespace-only name such as "  " becomes
                // getDefaultPackName(). requireContext throws if the fragment is no longer
                // attached.
                editStickerPackViewModel.launchDataLoad(new StickerPackSaver(editStickerPackViewModel, name, publisher, requireContext, null));
                return;
            }
            // Selectors other than 0 and 1 throw a NullPointerException on click.
            throw null;
        }
        BaseFragment baseFragment = (EditStickerPackFragment) owner;
        baseFragment.onBackClick(view);
    }
}
