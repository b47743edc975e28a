/*
 * Declares the one injection entry point that HiltDownloadedPackListFragment calls on its
 * component.
 */
package app.di.hilt.downloaded;

import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment;

// Hilt fragment injector for DownloadedPackListFragment
public interface DownloadedPackListFragmentInjector {
    void inject(DownloadedPackListFragment fragment);
}
