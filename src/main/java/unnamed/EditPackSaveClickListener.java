package unnamed;

import a1.r.f_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import app.ui.binding.EditStickerBinding;
import app.sticker.editpack.tasks.CreateStickerPackCoroutine;
import app.di.hilt.stickerpack.CreateStickerPackDialog;
import app.image.CoroutineUtils;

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
        int i = selector;
        if (i != 0) {
            if (i == 1) {
                ViewGroup viewGroup = ((EditStickerBinding) host).section3;
                // Selector 1 shows section3 and makes section4 INVISIBLE, so it keeps its layout
                // space, then hides the keyboard.
                viewGroup.setVisibility(0);
                ViewGroup viewGroup2 = ((EditStickerBinding) host).section4;
                viewGroup2.setVisibility(4);
                ((CreateStickerPackDialog) owner).hideKeyboard();
                return;
            }
            throw null;
        }
        TextInputEditText textInputEditText = ((EditStickerBinding) host).nameInput;
        String name = CoroutineUtils.textOf(textInputEditText);
        // When f_2.l returns true for the typed name, the dialog's packNameHint is used instead.
        // The publisher falls back to defaultPublisher the same way.
        if (f_2.l(name)) {
            name = ((CreateStickerPackDialog) owner).packNameHint;
        }
        TextInputEditText textInputEditText2 = ((EditStickerBinding) host).descriptionInput;
        String publisher = CoroutineUtils.textOf(textInputEditText2);
        if (f_2.l(publisher)) {
            publisher = ((CreateStickerPackDialog) owner).defaultPublisher;
        }
        CreateStickerPackDialog createStickerPackDialog = (CreateStickerPackDialog) owner;
        int i2 = CreateStickerPackDialog.DEFAULT_STATE;
        EditStickerPackViewModel editPackViewModel = createStickerPackDialog.getEditPackViewModel();
        Context requireContext = ((CreateStickerPackDialog) owner).requireContext();
        ViewGroup viewGroup3 = ((EditStickerBinding) host).section1;
        // The pack type comes from section1's selected state. PackTypeClickListener selectors 1
        // and 2 keep this exclusive with section2.
        boolean isSelected = viewGroup3.isSelected();
        editPackViewModel.launchDataLoad(new CreateStickerPackCoroutine(editPackViewModel, name, publisher, isSelected, requireContext, null));
    }
}
