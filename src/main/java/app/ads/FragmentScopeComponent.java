package app.ads;

import app.about.AboutFragmentInjector;
import app.article.ArticleFragmentInjector;
import app.di.hilt.fragmentbase.StickerListFragmentInjector;
import app.mine.MineFragmentInjector;
import app.sticker.detail.nav.DetailInjector;
import app.sticker.detail.nav.PagerInjector;
import app.di.hilt.downloaded.DownloadedPackListFragmentInjector;
import app.emoji.ui.AddEmojiDialogFragmentInjector;
import app.sticker.edit.ui.FragmentInjector;
import app.sticker.editpack.tasks.EditStickerPackInjector;
import app.created.packs.CreatedPackListFragmentInjector;
import app.main.actions.MainFragmentInjector;
import app.sticker.manager.StickerManagerFragmentInjector;
import app.search.sticker.ui.StickerFragmentInjector;
import app.start.init.StartFragmentInjector;
import app.di.hilt.stickerpack.StickerPackFragmentInjector;
import app.store.ui.StoreFragmentInjector;
import app.telroria.adnotify.SheetInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment bases cast generatedComponent() to FragmentInjector, AddEmojiDialogFragmentInjector, SheetInjector, StickerFragmentInjector,
 * StoreFragmentInjector, DetailInjector or PagerInjector. All of them are listed here, so one instance of
 * this type satisfies every one of those casts.
 */
public abstract class FragmentScopeComponent implements
    AboutFragmentInjector, ArticleFragmentInjector, AddEmojiDialogFragmentInjector, FragmentInjector, CreatedPackListFragmentInjector, DownloadedPackListFragmentInjector,
    EditStickerPackInjector, MainFragmentInjector, MineFragmentInjector, StartFragmentInjector, StickerFragmentInjector, DetailInjector, PagerInjector,
    StickerListFragmentInjector, StickerManagerFragmentInjector, StickerPackFragmentInjector, StoreFragmentInjector, SheetInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
