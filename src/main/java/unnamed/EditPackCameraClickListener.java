/*
 * Opens an image source for the sticker pack editor and records which one was picked. Selector 0
 * adds a search dialog as a child of the fragment and reports SEARCH. Selector 1 launches the
 * camera when camera and storage permissions are held, or asks for them otherwise, and reports
 * CAMERA. The host must be an EditStickerPackFragment in both cases.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

import app.base.ui.BaseFragment;
import app.base.ui.FragmentPermissionConfig;
import app.search.ui.SearchDialogFragment;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

public final class EditPackCameraClickListener implements View.OnClickListener {
    public final int selector;

    public EditPackCameraClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
                FragmentActivity requireActivity = editStickerPackFragment.requireActivity();
                String[] permissions = FragmentPermissionConfig.INSTANCE.getCAMERA_AND_STORAGE_PERMISSIONS();
                // The check runs against a copy of the permission array, and the same array is
                // then passed unchanged to requestPermissions.
                if (PermissionUtils.hasSelfPermissions(requireActivity, (String[]) Arrays.copyOf(permissions, permissions.length))) {
                    editStickerPackFragment.launchCamera();
                } else {
                    // Request code 5 identifies this request when the permission result comes back
                    // to the fragment. The camera is not launched here in that case.
                    editStickerPackFragment.requestPermissions(permissions, 5);
                }
                // This report runs whether or not permission was granted, so CAMERA counts the
                // tap, not a photo that was taken.
                BaseFragment baseFragment = (EditStickerPackFragment) host;
                baseFragment.getReportViewModel().reportChooseImageSource(ReportViewModel.ImageSource.CAMERA);
                return;
            }
            throw null;
        }
        FragmentManager childFragmentManager = ((EditStickerPackFragment) host).getChildFragmentManager();
        Bundle bundle = new Bundle();
        SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
        searchDialogFragment.setArguments(bundle);
        // Add the dialog and run the transaction right away
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Container id 0 adds the fragment without placing it in any view container.
        transaction.add(0, searchDialogFragment, "UIDialogFragment");
        try {
            transaction.commit();
            // Running pending transactions attaches the dialog before this method returns. If
            // commit or execution fails, for example after state was saved, the exception is
            // printed and the SEARCH report still runs.
            childFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseFragment baseFragment = (EditStickerPackFragment) host;
        baseFragment.getReportViewModel().reportChooseImageSource(ReportViewModel.ImageSource.SEARCH);
    }
}
