package app.ads;

import app.install.receiver.InstallListenerRegistry;

import com.zenranor.id.sticker.module.sticker_provider.StickerContentProvider;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lists ApplicationInjector, the type BaseApplication.onCreate casts generatedComponent() to.
 */
public abstract class ApplicationScopeComponent implements
    ApplicationInjector, StickerContentProvider.StickerRepositoryEntryPoint, InstallListenerRegistry,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
