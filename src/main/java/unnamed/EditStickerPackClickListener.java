package unnamed;

import a1.r.f_2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import app.ui.binding.SearchPanelBinding;
import app.base.ui.BaseFragment;
import app.sticker.editpack.tasks.StickerPackSaver;
import app.image.CoroutineUtils;

/**
 * Here host is the SearchPanelBinding and owner is the EditStickerPackFragment. Selector 0 hands
 * the clicked view to the fragment's handleClick.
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
        int i = selector;
        if (i != 0) {
            if (i == 1) {
                EditText editText = ((SearchPanelBinding) host).firstEdit;
                String name = CoroutineUtils.textOf(editText);
                // An entry for which f_2.l returns true is replaced by the fragment's default pack
                // name. The publisher field falls back to defaultPublisherName the same way.
                if (f_2.l(name)) {
                    name = ((EditStickerPackFragment) owner).defaultPackName;
                }
                EditText editText2 = ((SearchPanelBinding) host).secondEdit;
                String publisher = CoroutineUtils.textOf(editText2);
                if (f_2.l(publisher)) {
                    publisher = ((EditStickerPackFragment) owner).defaultPublisherName;
                }
                EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) owner;
                int i2 = EditStickerPackFragment.DEFAULT_INDEX;
                EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
                Context requireContext = ((EditStickerPackFragment) owner).requireContext();
                // Saving runs in the view model and needs the fragment's context. Other selectors
                // throw.
                editStickerPackViewModel.launchDataLoad(new StickerPackSaver(editStickerPackViewModel, name, publisher, requireContext, null));
                return;
            }
            throw null;
        }
        BaseFragment baseFragment = (EditStickerPackFragment) owner;
        baseFragment.handleClick(view);
    }
}
