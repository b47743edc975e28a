package app.ads;

import app.install.receiver.InstallListenerRegistry;

import com.zenranor.id.sticker.module.sticker_provider.StickerContentProvider;

import w0.a.b.a;

/**
 * Lists ApplicationInjector, the type BaseApplication.onCreate casts b() to.
 */
public abstract class ApplicationScopeComponent implements
    ApplicationInjector, StickerContentProvider.StickerRepositoryEntryPoint, InstallListenerRegistry, w0.a.a.c.c.b.b_2,
    a {
}
