package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import app.ui.binding.EditStickerBinding;
import app.sticker.editpack.tasks.CreateStickerPackCoroutine;
import app.di.hilt.stickerpack.CreateStickerPackDialog;
import app.image.AppUtils;
import kotlin.text.StringsKt;

/**
 * Buttons of CreateStickerPackDialog. Here host is its EditStickerBinding and owner is the dialog
 * itself.
 */
public final class EditPackSaveClickListener implements View.OnClickListener {
    public final int selector;

    public EditPackSaveClickListener(int selector, Object host, Object owner) {
        this.selector = selector;
        this.host = host;
        this.owner = owner;
    }

    public final Object host;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                // Selector 1 shows step 1 and makes step 2 INVISIBLE, so it keeps its layout
                // space, then hides the keyboard.
                ((EditStickerBinding) host).clStep1.setVisibility(View.VISIBLE);
                ((EditStickerBinding) host).clStep2.setVisibility(View.INVISIBLE);
                ((CreateStickerPackDialog) owner).hideKeyboard();
                return;
            }
            throw null;
        }
        TextInputEditText nameEdit = ((EditStickerBinding) host).etName;
        String name = AppUtils.textOf(nameEdit);
        // A blank name is replaced by the dialog's packNameHint. The publisher falls back to
        // defaultPublisher the same way.
        if (StringsKt.isBlank(name)) {
            name = ((CreateStickerPackDialog) owner).getPackNameHint();
        }
        TextInputEditText publisherEdit = ((EditStickerBinding) host).etPublisher;
        String publisher = AppUtils.textOf(publisherEdit);
        if (StringsKt.isBlank(publisher)) {
            publisher = ((CreateStickerPackDialog) owner).getDefaultPublisher();
        }
        CreateStickerPackDialog createStickerPackDialog = (CreateStickerPackDialog) owner;
        EditStickerPackViewModel editPackViewModel = createStickerPackDialog.getEditPackViewModel();
        Context requireContext = ((CreateStickerPackDialog) owner).requireContext();
        // The pack type comes from the animated type's selected state. PackTypeClickListener
        // selectors 1 and 2 keep it exclusive with the static type.
        boolean isSelected = ((EditStickerBinding) host).clPackTypeAnimated.isSelected();
        editPackViewModel.launchDataLoad(new CreateStickerPackCoroutine(editPackViewModel, name, publisher, isSelected, requireContext, null));
    }
}
