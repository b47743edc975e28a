package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

import app.base.ui.BaseFragment;
import app.base.ui.FragmentPermissionConfig;
import app.search.ui.SearchDialogFragment;

import java.util.Arrays;

/**
 * Image source buttons of EditStickerPackFragment: selector 0 opens the search dialog and 1 the
 * camera. The source is reported even when the action did not start.
 */
public final class EditPackCameraClickListener implements View.OnClickListener {
    public final int selector;

    public EditPackCameraClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = selector;
        if (i != 0) {
            if (i == 1) {
                EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
                v0.n.b.d requireActivity = editStickerPackFragment.requireActivity();
                String[] strArr = FragmentPermissionConfig.CAMERA_AND_STORAGE_PERMISSIONS;
                // The check gets a copy of the shared permission array. The request below passes
                // the original.
                if (f1.a.b.a(requireActivity, (String[]) Arrays.copyOf(strArr, strArr.length))) {
                    editStickerPackFragment.launchCamera();
                } else {
                    // The result comes back to the fragment with request code 5. The camera is
                    // launched here only when permission is already granted.
                    editStickerPackFragment.requestPermissions(strArr, 5);
                }
                BaseFragment baseFragment = (EditStickerPackFragment) host;
                int i2 = EditStickerPackFragment.DEFAULT_INDEX;
                baseFragment.getReportViewModel().reportChooseImageSource(ReportViewModel.ImageSource.CAMERA);
                return;
            }
            throw null;
        }
        v0.n.b.p childFragmentManager = ((EditStickerPackFragment) host).getChildFragmentManager();
        Bundle bundle = new Bundle();
        SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
        searchDialogFragment.setArguments(bundle);
        // Add the dialog and run the transaction right away
        v0.n.b.a transaction = new v0.n.b.a(childFragmentManager);
        transaction.f(0, searchDialogFragment, "UIDialogFragment", 1);
        // A failure while running the transaction is printed and swallowed, so the SEARCH report
        // below still runs.
        try {
            transaction.j();
            childFragmentManager.C(true);
            childFragmentManager.K();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseFragment baseFragment2 = (EditStickerPackFragment) host;
        int i3 = EditStickerPackFragment.DEFAULT_INDEX;
        baseFragment2.getReportViewModel().reportChooseImageSource(ReportViewModel.ImageSource.SEARCH);
    }
}
