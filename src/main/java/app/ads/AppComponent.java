/*
 * Implements a Hilt component tree: the outer component lazily builds and caches shared services
 * (a Room database, one OkHttp client, two Retrofit instances, and ad, billing, analytics,
 * remote-config and sticker repositories), and the nested retained, activity, fragment and
 * view-model components reach them through AppComponent.this. Each cached service sits in a
 * volatile MemoizedSentinel field that is swapped for the instance under double-checked locking.
 * StickerPackDataHelper, DownloadRepository and GiphyDataSource are rebuilt on every call. Inject
 * methods copy singletons into application, activity and fragment fields. View models are found by
 * class name through a key set and a map to SwitchingProvider ids, whose get() builds each one
 * fresh.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.zenranor.id.sticker.MakerApplication;
import com.zenranor.id.sticker.data.local.AppDatabase;
import com.zenranor.id.sticker.module.about.AboutFragment;
import com.zenranor.id.sticker.module.article.ArticleFragment;
import com.zenranor.id.sticker.module.article.ArticleViewModel;
import com.zenranor.id.sticker.module.common.AdViewModel;
import com.zenranor.id.sticker.module.common.AddEmojiViewModel;
import com.zenranor.id.sticker.module.common.EditImageViewModel;
import com.zenranor.id.sticker.module.common.PremiumViewModel;
import com.zenranor.id.sticker.module.common.RateAppViewModel;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel;
import com.zenranor.id.sticker.module.daily_pack_list.DailyPackListViewModel;
import com.zenranor.id.sticker.module.deep_link.DeepLinkActivity;
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment;
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;
import com.zenranor.id.sticker.module.main.MainActivity;
import com.zenranor.id.sticker.module.main.MainFragment;
import com.zenranor.id.sticker.module.main.MainViewModel;
import com.zenranor.id.sticker.module.search.SearchViewModel;
import com.zenranor.id.sticker.module.start.StartActivity;
import com.zenranor.id.sticker.module.start.StartFragment;
import com.zenranor.id.sticker.module.start.StartViewModel;
import com.zenranor.id.sticker.module.sticker.SearchStickerViewModel;
import com.zenranor.id.sticker.module.sticker.StickerViewModel;
import com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel;
import com.zenranor.id.sticker.module.sticker_detail.StickerPagerFragment;
import com.zenranor.id.sticker.module.sticker_detail.StickerPagerViewModel;
import com.zenranor.id.sticker.module.sticker_list.StickerListViewModel;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel;
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel;
import com.zenranor.id.sticker.module.store.StoreViewModel;
import com.zenranor.id.sticker.module.store_pack_list.StorePackListViewModel;
import com.zenranor.id.sticker.receiver.InstallListener;

import app.emoji.loader.EmojiLoader;
import app.sticker.util.AppContextHolder;
import app.sticker.convert.ConvertWebPHelper;
import app.sticker.convert.UserSettingHelper;
import app.sticker.check.StickerFileHelper;
import app.sticker.check.WhitelistChecker;
import app.sticker.pack.data.StickerPackDataHelper;
import app.ads3.AdManager;
import app.ads3.AdPlaceholder;
import giphy.api.DownloadService;
import giphy.api.GiphyApiService;
import app.ads.loader.AdLoader;
import app.ads.loader.AnalyticsReporter;
import app.ads.loader.RemoteConfigReader;
import app.ads.loader.SearchGifRepository;
import app.ads.loader.StickerPackRepository;
import app.ads.loader.StickerPackListRepository;
import app.remote.DownloadRepository;
import app.remote.GiphyConfig;
import app.remote.giphy.GiphyInitializer;
import app.remote.giphy.GiphyDataSource;
import net.landevex.PassthroughInterceptor;
import app.created.packs.CreatedPackListFragment;
import app.sticker.detail.nav.StickerDetailFragment;
import app.sticker.edit.ui.AddEmojiDialog;
import app.emoji.ui.AddEmojiDialogFragment;
import app.di.hilt.fragmentbase.StickerListFragment;
import app.mine.MineFragment;
import app.search.sticker.ui.StickerFragment;
import app.store.ui.StoreFragment;
import app.telroria.adnotify.StorePackListFragment;
import app.image.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import javax.inject.Provider;

/**
 * Holds every application-wide singleton for as long as this object is reachable. The nested
 * component classes are inner classes, so each of them keeps a reference back to this object, and
 * all of them share the same cached services.
 */
public final class AppComponent extends ApplicationScopeComponent {

  /**
   * Set once in the constructor and never replaced. AppUtils turns it into the Context or
   * Application that the getters and factory methods pass on.
   */
  public final ApplicationContextModule applicationContextModule;
  // Each holder starts as a sentinel and is replaced by its instance on first use.
  public volatile Object appContext = new MemoizedSentinel();
  /**
   * Read through getReportRepository, which injectApplication, register, getAdRepository,
   * getAppOpenAdManager and several view-model cases call, so all of them see one
   * AnalyticsReporter.
   */
  public volatile Object reportRepositoryHolder = new MemoizedSentinel();
  /**
   * This holder and adPlaceholderHolder have no getter of their own. They are filled only inside
   * getAdRepository, while its lock is held, and they feed only the AdLoader.
   */
  public volatile Object googleAdHelperHolder = new MemoizedSentinel();
  public volatile Object adPlaceholderHolder = new MemoizedSentinel();
  /**
   * Holds the one Room database behind UserSettingHelper and every StickerPackDataHelper, and
   * through those helpers behind the sticker pack repositories.
   */
  public volatile Object appDatabaseHolder = new MemoizedSentinel();
  public volatile Object userSettingHelperHolder = new MemoizedSentinel();
  public volatile Object adLoaderHolder = new MemoizedSentinel();
  public volatile Object remoteConfigHolder = new MemoizedSentinel();
  public volatile Object inAppBillingHolder = new MemoizedSentinel();
  public volatile Object appOpenAdManagerHolder = new MemoizedSentinel();
  public volatile Object whitelistCheckerHolder = new MemoizedSentinel();
  public volatile Object stickerPackRepositoryHolder = new MemoizedSentinel();
  public volatile Object emojiLoaderHolder = new MemoizedSentinel();
  /**
   * The two interceptor holders feed okHttpClientHolder, which is the client of both Retrofit
   * holders. Building either Retrofit first builds the interceptors and the client.
   */
  public volatile Object loggingInterceptorHolder = new MemoizedSentinel();
  public volatile Object authInterceptorHolder = new MemoizedSentinel();
  public volatile Object okHttpClientHolder = new MemoizedSentinel();
  /**
   * Caches the Retrofit object, not the DownloadRepository. getDownloadRepository wraps a new
   * service proxy around it on each call.
   */
  public volatile Object downloadRetrofitHolder = new MemoizedSentinel();
  public volatile Object stickerPackListRepositoryHolder = new MemoizedSentinel();
  public volatile Object stickerFileHelperHolder = new MemoizedSentinel();
  public volatile Object convertWebPHelperHolder = new MemoizedSentinel();
  /**
   * Same arrangement as downloadRetrofitHolder, but for the GIPHY Retrofit, whose base URL can
   * come from a system property.
   */
  public volatile Object giphyRetrofitHolder = new MemoizedSentinel();
  public volatile Object searchGifRepositoryHolder = new MemoizedSentinel();

  /**
   * applicationContextModule is the only input. Every Context and Application used here is
   * obtained from it through AppUtils.
   */
  public AppComponent(ApplicationContextModule applicationContextModule) {
    // Nothing is built here. Every service is created on its first request, so constructing the
    // component costs one field write.
    this.applicationContextModule = applicationContextModule;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a fresh builder each time, and each build() yields a separate
    // ActivityRetainedComponent with its own lifecycle holder. All of those retained components
    // keep sharing this component's singletons.
    return new RetainedComponentBuilder();
  }

  @Override
  public void injectApplication(MakerApplication makerApplication) {
    // These getter calls force the analytics reporter, ad loader and billing manager to be built
    // during application injection rather than on the first screen that needs them. Their return
    // values are not kept.
    getReportRepository();
    getAdRepository();
    // This is the only field the application receives. getAppOpenAdManager itself pulls in the ad
    // loader, reporter, remote config and billing manager, so all of them exist after this line.
    makerApplication.appOpenAdManager = getAppOpenAdManager();
    getInAppBillingManager();
  }

  @Override
  public void register(InstallListener listener) {
    // The listener gets the same AnalyticsReporter the rest of the app uses, and builds it if
    // injectApplication has not run yet.
    listener.installRepository = getReportRepository();
  }

  /**
   * Every holder getter in this class uses the same double-checked pattern. It reads the volatile
   * field, and only while the field still holds its MemoizedSentinel object does it lock and read again. The
   * second read matters because another thread may have published the instance while this one
   * waited for the lock. Once the field is replaced, callers return without locking.
   */
  public final WhitelistChecker getWhitelistChecker() {
    Object instance = whitelistCheckerHolder;
    if (instance instanceof MemoizedSentinel) {
      // The lock is the MemoizedSentinel object that was just read, so each holder has its own monitor and
      // unrelated singletons never wait on each other. A thread that read the MemoizedSentinel object before
      // it was replaced still locks that same object, and the re-read below then finds the stored
      // instance.
      synchronized (instance) {
        instance = whitelistCheckerHolder;
        if (instance instanceof MemoizedSentinel) {
          // The context comes straight from the module rather than through the cached
          // getAppContext holder. Both paths read applicationContextModule.
          Context appContext = AppUtils.getAppContext(applicationContextModule);
          instance = new WhitelistChecker(appContext);
          // Dagger's reentrantCheck compares the holder's current value with the new instance and
          // throws IllegalStateException if the field already holds a different object. Every
          // writer holds this same sentinel lock, so that can only happen when building the
          // instance re-entered this getter on the same thread. Java monitors are reentrant, so
          // the lock alone would not catch it.
          DoubleCheck.reentrantCheck(whitelistCheckerHolder, instance);
          // The volatile write publishes the fully built object. From then on the unlocked first
          // read returns it, and new callers no longer lock on the sentinel.
          whitelistCheckerHolder = instance;
        }
      }
    }
    return (WhitelistChecker) instance;
  }

  /**
   * Builds the AnalyticsReporter from the cached application context and its own GiphyConfig.
   * Every caller after the first gets that same reporter.
   */
  public final AnalyticsReporter getReportRepository() {
    Object instance = reportRepositoryHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = reportRepositoryHolder;
        if (instance instanceof MemoizedSentinel) {
          instance = new AnalyticsReporter(getAppContext(), new GiphyConfig());
          DoubleCheck.reentrantCheck(reportRepositoryHolder, instance);
          reportRepositoryHolder = instance;
        }
      }
    }
    return (AnalyticsReporter) instance;
  }

  /**
   * Caches the Context from AppUtils so repeat callers skip the module lookup. Only
   * getReportRepository and getAdRepository read the context through here; the other builders call
   * AppUtils directly.
   */
  public final Context getAppContext() {
    Object instance = appContext;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = appContext;
        if (instance instanceof MemoizedSentinel) {
          instance = AppUtils.getAppContext(applicationContextModule);
          DoubleCheck.reentrantCheck(appContext, instance);
          appContext = instance;
        }
      }
    }
    return (Context) instance;
  }

  /**
   * RemoteConfigReader depends only on a new GiphyConfig, so it can be built at any point.
   * InAppBillingManager, AppOpenAdManager and most view models share it.
   */
  public final RemoteConfigReader getRemoteConfigRepository() {
    Object instance = remoteConfigHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = remoteConfigHolder;
        if (instance instanceof MemoizedSentinel) {
          // GiphyConfig is never cached. Each builder here that needs one creates its own,
          // including the reporter, ad loader, both sticker pack repositories, the file helper and
          // the GIF repository.
          instance = new RemoteConfigReader(new GiphyConfig());
          DoubleCheck.reentrantCheck(remoteConfigHolder, instance);
          remoteConfigHolder = instance;
        }
      }
    }
    return (RemoteConfigReader) instance;
  }

  /**
   * Built from the module context and the shared RemoteConfigReader. The billing manager reaches
   * the application, three activities, two fragments' fields and many view models.
   */
  public final InAppBillingManager getInAppBillingManager() {
    Object instance = inAppBillingHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = inAppBillingHolder;
        if (instance instanceof MemoizedSentinel) {
          Context appContext = AppUtils.getAppContext(applicationContextModule);
          // Locks nest here: this thread holds the billing holder's sentinel while
          // getRemoteConfigRepository may take the remote config sentinel. Throughout the class,
          // nesting only goes from a service to the services it is built from, never back.
          RemoteConfigReader remoteConfigRepository = getRemoteConfigRepository();
          instance = new InAppBillingManager(appContext, remoteConfigRepository);
          DoubleCheck.reentrantCheck(inAppBillingHolder, instance);
          inAppBillingHolder = instance;
        }
      }
    }
    return (InAppBillingManager) instance;
  }

  /**
   * AdLoader needs the context, the reporter, two objects held only here, the user setting helper
   * and a fresh GiphyConfig. Gathering them can also open the database, because UserSettingHelper
   * is built from AppDatabase.
   */
  public final AdLoader getAdRepository() {
    Object instance = adLoaderHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = adLoaderHolder;
        if (instance instanceof MemoizedSentinel) {
          Context appContext = getAppContext();
          AnalyticsReporter reportRepository = getReportRepository();
          // The AdManager holder is resolved inline with the same sentinel lock and reentrant
          // check, nested inside the AdLoader lock that this thread already holds.
          Object instance2 = googleAdHelperHolder;
          if (instance2 instanceof MemoizedSentinel) {
            synchronized (instance2) {
              instance2 = googleAdHelperHolder;
              if (instance2 instanceof MemoizedSentinel) {
                instance2 = new AdManager();
                DoubleCheck.reentrantCheck(googleAdHelperHolder, instance2);
                googleAdHelperHolder = instance2;
              }
            }
          }
          AdManager adManager = (AdManager) instance2;
          // AdPlaceholder follows the same inline pattern. Neither inner holder is touched
          // anywhere else, so their locks are only ever taken after the AdLoader lock.
          Object instance3 = adPlaceholderHolder;
          if (instance3 instanceof MemoizedSentinel) {
            synchronized (instance3) {
              instance3 = adPlaceholderHolder;
              if (instance3 instanceof MemoizedSentinel) {
                instance3 = new AdPlaceholder();
                DoubleCheck.reentrantCheck(adPlaceholderHolder, instance3);
                adPlaceholderHolder = instance3;
              }
            }
          }
          AdPlaceholder adPlaceholder = (AdPlaceholder) instance3;
          // If no earlier caller opened the Room database, this call opens it, because
          // getUserSettingHelper builds from getAppDatabase.
          UserSettingHelper userSettingHelper = getUserSettingHelper();
          GiphyConfig giphyConfig = new GiphyConfig();
          instance = new AdLoader(appContext, reportRepository, adManager, adPlaceholder, userSettingHelper, giphyConfig);
          DoubleCheck.reentrantCheck(adLoaderHolder, instance);
          adLoaderHolder = instance;
        }
      }
    }
    return (AdLoader) instance;
  }

  /**
   * Opens the single Room database for this component. Every StickerPackDataHelper and the
   * UserSettingHelper receive this same AppDatabase.
   */
  public final AppDatabase getAppDatabase() {
    Object instance = appDatabaseHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = appDatabaseHolder;
        if (instance instanceof MemoizedSentinel) {
          Context appContext = AppUtils.getAppContext(applicationContextModule);
          // The file name decides which on-disk database is opened. Changing it would make the app
          // start from an empty database file.
          RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext, AppDatabase.class, "wa_sticker_maker.db");
          // Room normally throws IllegalStateException when a query runs on the main thread. This
          // builder option lifts that check for every user of this database.
          builder.allowMainThreadQueries();
          RoomDatabase database = builder.build();
          // build() returns an instance of the class given to databaseBuilder, so casting back to
          // AppDatabase cannot fail.
          instance = (AppDatabase) database;
          DoubleCheck.reentrantCheck(appDatabaseHolder, instance);
          appDatabaseHolder = instance;
        }
      }
    }
    return (AppDatabase) instance;
  }

  /**
   * Not cached: each call wraps the shared AppDatabase in a new helper. Callers therefore share
   * the database but never the helper object.
   */
  public final StickerPackDataHelper getStickerPackDataHelper() {
    return new StickerPackDataHelper(getAppDatabase());
  }

  /**
   * UserSettingHelper reads from the shared database. AdLoader and most view-model cases receive
   * this one helper.
   */
  public final UserSettingHelper getUserSettingHelper() {
    Object instance = userSettingHelperHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = userSettingHelperHolder;
        if (instance instanceof MemoizedSentinel) {
          AppDatabase database = getAppDatabase();
          instance = new UserSettingHelper(database);
          DoubleCheck.reentrantCheck(userSettingHelperHolder, instance);
          userSettingHelperHolder = instance;
        }
      }
    }
    return (UserSettingHelper) instance;
  }

  /**
   * Static form of a cached getter: the component arrives as a parameter. The view-model cases
   * pass getActivityRetainedComponent().getAppComponent(), which is this same AppComponent.
   */
  public static EmojiLoader provideEmojiLoader(AppComponent instance) {
    // emojiLoaderHolder holds the EmojiLoader, which AddEmojiViewModel and
    // EditImageViewModel both receive.
    Object instance2 = instance.emojiLoaderHolder;
    if (instance2 instanceof MemoizedSentinel) {
      synchronized (instance2) {
        instance2 = instance.emojiLoaderHolder;
        if (instance2 instanceof MemoizedSentinel) {
          Context appContext = AppUtils.getAppContext(instance.applicationContextModule);
          // EmojiLoader gets a new AppContextHolder around the module context. That holder is
          // created once, together with the loader.
          instance2 = new EmojiLoader(new AppContextHolder(appContext));
          DoubleCheck.reentrantCheck(instance.emojiLoaderHolder, instance2);
          instance.emojiLoaderHolder = instance2;
        }
      }
    }
    return (EmojiLoader) instance2;
  }

  /**
   * The StickerPackDataHelper and DownloadRepository built here are new objects, but they are
   * captured only once, inside the cached StickerPackListRepository.
   */
  public static StickerPackListRepository provideStickerPackListRepository(AppComponent instance) {
    // Whichever view model asks first triggers the build. For example, if case 23
    // (DailyPackListViewModel) runs first, it builds the repository, and every later case that
    // needs one reuses it.
    Object instance2 = instance.stickerPackListRepositoryHolder;
    if (instance2 instanceof MemoizedSentinel) {
      synchronized (instance2) {
        instance2 = instance.stickerPackListRepositoryHolder;
        if (instance2 instanceof MemoizedSentinel) {
          // The first build can open the database, build the whole HTTP chain for the download
          // Retrofit and construct the whitelist checker, each under its own nested lock.
          instance2 = new StickerPackListRepository(new GiphyConfig(), instance.getStickerPackDataHelper(),
              instance.getDownloadRepository(), instance.getWhitelistChecker());
          DoubleCheck.reentrantCheck(instance.stickerPackListRepositoryHolder, instance2);
          instance.stickerPackListRepositoryHolder = instance2;
        }
      }
    }
    return (StickerPackListRepository) instance2;
  }

  /**
   * StickerFileHelper is cached like the others. The download, edit, manager, pack, sticker and
   * store pack list view models share it.
   */
  public static StickerFileHelper provideStickerFileHelper(AppComponent instance) {
    Object instance2 = instance.stickerFileHelperHolder;
    if (instance2 instanceof MemoizedSentinel) {
      synchronized (instance2) {
        instance2 = instance.stickerFileHelperHolder;
        if (instance2 instanceof MemoizedSentinel) {
          Context appContext = AppUtils.getAppContext(instance.applicationContextModule);
          GiphyConfig giphyConfig = new GiphyConfig();
          StickerFileHelper stickerFileHelper = new StickerFileHelper(appContext, giphyConfig);
          DoubleCheck.reentrantCheck(instance.stickerFileHelperHolder, stickerFileHelper);
          instance.stickerFileHelperHolder = stickerFileHelper;
          // The local variable keeps the concrete type. Copying it into instance2 lets the shared
          // return cast serve both the first call and later ones.
          instance2 = stickerFileHelper;
        }
      }
    }
    return (StickerFileHelper) instance2;
  }

  /**
   * The WebP helper is built once on the module context. The edit, manager, pack and sticker view
   * models all receive it.
   */
  public static ConvertWebPHelper provideConvertWebPHelper(AppComponent instance) {
    Object instance2 = instance.convertWebPHelperHolder;
    if (instance2 instanceof MemoizedSentinel) {
      synchronized (instance2) {
        instance2 = instance.convertWebPHelperHolder;
        if (instance2 instanceof MemoizedSentinel) {
          Context appContext = AppUtils.getAppContext(instance.applicationContextModule);
          instance2 = new ConvertWebPHelper(appContext);
          DoubleCheck.reentrantCheck(instance.convertWebPHelperHolder, instance2);
          instance.convertWebPHelperHolder = instance2;
        }
      }
    }
    return (ConvertWebPHelper) instance2;
  }

  /**
   * The GIPHY data source
   * and download repository it receives are new wrappers over the cached Retrofit instances, fixed
   * at first build.
   */
  public static SearchGifRepository provideSearchGifRepository(AppComponent instance) {
    Object instance2 = instance.searchGifRepositoryHolder;
    if (instance2 instanceof MemoizedSentinel) {
      synchronized (instance2) {
        instance2 = instance.searchGifRepositoryHolder;
        if (instance2 instanceof MemoizedSentinel) {
          GiphyConfig giphyConfig = new GiphyConfig();
          Context appContext = AppUtils.getAppContext(instance.applicationContextModule);
          // GiphyInitializer is built only on this first request, and the cached repository then
          // holds it.
          GiphyInitializer giphyInitializer = new GiphyInitializer(appContext);
          // This first builds the OkHttp client under the GIPHY Retrofit lock when no earlier
          // caller has, and the download Retrofit on the next line then reuses that client.
          GiphyDataSource giphyService = instance.getGiphyDataSource();
          DownloadRepository downloadService = instance.getDownloadRepository();
          instance2 = new SearchGifRepository(giphyConfig, giphyInitializer, giphyService,
              downloadService);
          DoubleCheck.reentrantCheck(instance.searchGifRepositoryHolder, instance2);
          instance.searchGifRepositoryHolder = instance2;
        }
      }
    }
    return (SearchGifRepository) instance2;
  }

  public final Interceptor getAuthInterceptor() {
    Object instance = authInterceptorHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = authInterceptorHolder;
        if (instance instanceof MemoizedSentinel) {
          AppUtils.getAppContext(applicationContextModule);
          // The holder stores the shared PassthroughInterceptor.INSTANCE, so caching adds no new
          // object; it only lets later calls skip the lock.
          instance = PassthroughInterceptor.INSTANCE;
          DoubleCheck.reentrantCheck(authInterceptorHolder, instance);
          authInterceptorHolder = instance;
        }
      }
    }
    return (Interceptor) instance;
  }

  public final HttpLoggingInterceptor getLoggingInterceptor() {
    Object instance = loggingInterceptorHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = loggingInterceptorHolder;
        if (instance instanceof MemoizedSentinel) {
          // Uses OkHttp's default logger, which writes through the platform log rather than
          // anything this class controls.
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
          instance = loggingInterceptor;
          // Level NONE logs nothing. The one client shares this cached instance, so raising its
          // level later changes logging for every request through that client.
          HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
          loggingInterceptor.level(level);
          DoubleCheck.reentrantCheck(loggingInterceptorHolder, instance);
          loggingInterceptorHolder = instance;
        }
      }
    }
    return (HttpLoggingInterceptor) instance;
  }

  /**
   * This is the one client shared by getDownloadRepository and getGiphyDataSource; both Retrofit
   * builders pass it to client().
   */
  public final OkHttpClient getOkHttpClient() {
    Object instance = okHttpClientHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = okHttpClientHolder;
        if (instance instanceof MemoizedSentinel) {
          // Both interceptors are resolved under nested locks before the client is made. The
          // logging interceptor is passed first and the auth interceptor second.
          instance = HttpClientHelper.createHttpClient(getLoggingInterceptor(),
              getAuthInterceptor());
          DoubleCheck.reentrantCheck(okHttpClientHolder, instance);
          okHttpClientHolder = instance;
        }
      }
    }
    return (OkHttpClient) instance;
  }

  public final DownloadRepository getDownloadRepository() {
    Object instance = downloadRetrofitHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = downloadRetrofitHolder;
        if (instance instanceof MemoizedSentinel) {
          // Only the Retrofit object, with its base URL, Gson converter and shared client, is
          // built once. Everything after the synchronized block runs on every call.
          OkHttpClient okHttpClient = getOkHttpClient();
          instance = new Retrofit.Builder()
              .baseUrl(DownloadRepository.getBaseUrl())
              .addConverterFactory(GsonConverterFactory.create(new Gson()))
              .client(okHttpClient)
              .build();
          DoubleCheck.reentrantCheck(downloadRetrofitHolder, instance);
          downloadRetrofitHolder = instance;
        }
      }
    }
    Retrofit retrofit = (Retrofit) instance;
    // Each call makes a new proxy implementing DownloadService. Retrofit keeps its parsed-method
    // cache on the shared Retrofit object, so every proxy uses that one cache.
    Object create = retrofit.create(DownloadService.class);
    DownloadService downloadService = (DownloadService) create;
    // A new DownloadRepository is returned each time. Holders such as StickerPackListRepository
    // and SearchGifRepository keep the one they received at their own first build.
    return new DownloadRepository(downloadService);
  }

  public final GiphyDataSource getGiphyDataSource() {
    Object instance = giphyRetrofitHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = giphyRetrofitHolder;
        if (instance instanceof MemoizedSentinel) {
          OkHttpClient okHttpClient = getOkHttpClient();
          instance = new Retrofit.Builder()
              .baseUrl(System.getProperty("sticker.giphy.baseUrl", "https://api.giphy.com/"))
              .addConverterFactory(GsonConverterFactory.create(new Gson()))
              .client(okHttpClient)
              .build();
          DoubleCheck.reentrantCheck(giphyRetrofitHolder, instance);
          giphyRetrofitHolder = instance;
        }
      }
    }
    Retrofit retrofit = (Retrofit) instance;
    GiphyApiService giphyService = retrofit.create(GiphyApiService.class);
    // Unlike getDownloadRepository, this path checks the proxy and would throw
    // NullPointerException with this message if it were null.
    Objects.requireNonNull(giphyService, "Cannot return null from a non-@Nullable @Provides method");
    return new GiphyDataSource(giphyService);
  }

  /**
   * The most connected singleton: it needs the ad loader, reporter, remote config and billing
   * manager. Its first call can therefore build all of them, plus the database and user setting
   * helper, under nested locks.
   */
  public final AppOpenAdManager getAppOpenAdManager() {
    Object instance = appOpenAdManagerHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = appOpenAdManagerHolder;
        if (instance instanceof MemoizedSentinel) {
          AdLoader adRepository = getAdRepository();
          AnalyticsReporter reportRepository = getReportRepository();
          RemoteConfigReader remoteConfigRepository = getRemoteConfigRepository();
          InAppBillingManager inAppBillingManager = getInAppBillingManager();
          instance = new AppOpenAdManager(adRepository, reportRepository, remoteConfigRepository,
              inAppBillingManager);
          DoubleCheck.reentrantCheck(appOpenAdManagerHolder, instance);
          appOpenAdManagerHolder = instance;
        }
      }
    }
    return (AppOpenAdManager) instance;
  }

  /**
   * This StickerPackRepository lives in its own holder and is a different object from the
   * StickerPackListRepository returned by provideStickerPackListRepository.
   */
  @Override
  public StickerPackRepository getStickerPackRepository() {
    Object instance = stickerPackRepositoryHolder;
    if (instance instanceof MemoizedSentinel) {
      synchronized (instance) {
        instance = stickerPackRepositoryHolder;
        if (instance instanceof MemoizedSentinel) {
          // Built from the WhitelistChecker, a new StickerPackDataHelper and a new GiphyConfig.
          // The helper captured here stays with the cached repository for its whole life.
          instance = new StickerPackRepository(getWhitelistChecker(), getStickerPackDataHelper(),
              new GiphyConfig());
          DoubleCheck.reentrantCheck(stickerPackRepositoryHolder, instance);
          stickerPackRepositoryHolder = instance;
        }
      }
    }
    return (StickerPackRepository) instance;
  }

  /**
   * Stateless builder: build() takes no input, so every call returns an independent retained
   * component bound to this AppComponent.
   */
  public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {

    public RetainedComponentBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponent();
    }
  }

  /**
   * Inner class, so each instance carries AppComponent.this. ActivityComponent, ViewModelComponent
   * and their builders are inner classes of it, so they share one retained lifecycle per instance.
   */
  public final class ActivityRetainedComponent extends RetainedScopeComponent {

    /**
     * Holds the ActivityRetainedLifecycle once created. Unlike the application holders it belongs
     * to one retained component, so two retained components have two lifecycles.
     */
    public volatile Object holder = new MemoizedSentinel();

    public ActivityRetainedComponent() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new, empty activity builder tied to this retained component.
      return new ActivityComponentBuilder();
    }

    /**
     * The value is built once per retained component, with the same MemoizedSentinel locking as the
     * application-level holders.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object instance = holder;
      if (instance instanceof MemoizedSentinel) {
        synchronized (instance) {
          instance = holder;
          if (instance instanceof MemoizedSentinel) {
            // Obtained from Hilt's factory on the first request. Later calls on this retained
            // component return that same lifecycle object.
            instance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(holder, instance);
            holder = instance;
          }
        }
      }
      return (ActivityRetainedLifecycle) instance;
    }

    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

      /**
       * Null until activity() runs; build() does not check it.
       */
      public Activity activity;

      public ActivityComponentBuilder() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        // If activity() was never called, the component gets null, and createViewModelFactories
        // later fails with NullPointerException at activity.getIntent().
        return new ActivityComponent(activity);
      }
    }

    /**
     * One per activity. It holds only the activity and reads every service through the enclosing
     * AppComponent, so injected fields get application singletons rather than per-activity copies.
     */
    public final class ActivityComponent extends ActivityScopeComponent {

      public final Activity activity;

      public ActivityComponent(Activity activity) {
        this.activity = activity;
      }

      /**
       * The activity's own factories fill the fourth argument, and the fifth is an empty set.
       * FragmentComponent.getHiltInternalFactoryFactory passes the same activity factories and adds the fragment's factory as
       * the fifth.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new key set and a new ViewModelComponentBuilder are created on every call. The builder
        // is an inner instance of the enclosing retained component, so view models built from it
        // reach the same AppComponent.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(AppUtils.getApplication(applicationContextModule), createViewModelKeys(),
            new ViewModelComponentBuilder(), createViewModelFactories(), Collections.<ViewModelProvider.Factory>emptySet());
      }

      @Override
      public void inject(MainActivity mainActivity) {
        // Each inject method delegates to its named injectX method; the same pattern repeats for
        // every activity and fragment below.
        injectMainActivity(mainActivity);
      }

      public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity receives both singletons, so its appOpenAdManager is the same object the
        // application received in injectApplication.
        mainActivity.appOpenAdManager = getAppOpenAdManager();
        mainActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public void inject(StartActivity startActivity) {
        injectStartActivity(startActivity);
      }

      public void injectStartActivity(StartActivity startActivity) {
        // StartActivity and DeepLinkActivity receive only the billing manager.
        startActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public void inject(DeepLinkActivity deepLinkActivity) {
        injectDeepLinkActivity(deepLinkActivity);
      }

      public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
        deepLinkActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder per call. The fragment components it builds call back into this
        // activity component for its factories and key set.
        return new FragmentComponentBuilder();
      }

      /**
       * Builds a one-element factory set on each call: a SavedStateViewModelFactory seeded with
       * the activity's intent extras, wrapped in a HiltViewModelFactory whose factory map is
       * empty.
       */
      public final Set<ViewModelProvider.Factory> createViewModelFactories() {
        Activity activity = this.activity;
        Application application = AppUtils.getApplication(applicationContextModule);
        Map map = Collections.emptyMap();
        // The cast requires the activity to be a ComponentActivity, which the factories below use
        // as their SavedStateRegistryOwner. Any other Activity throws ClassCastException here.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity without an intent gets null extras, which SavedStateViewModelFactory accepts
        // as having no default arguments.
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
        return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map));
      }

      /**
       * These names must stay in step with the keys put in ViewModelComponent.getHiltViewModelMap and with the
       * SwitchingProvider ids, so adding a view model means touching all three places. The initial
       * capacity of 24 equals the number of names.
       */
      public final Set<String> createViewModelKeys() {
        List<String> builder = new ArrayList<String>(24);
        // Position here mirrors the provider ids: AdViewModel comes first and has id 0, and
        // DailyPackListViewModel comes last and has id 23.
        builder.add("com.zenranor.id.sticker.module.common.AdViewModel");
        builder.add("com.zenranor.id.sticker.module.common.AddEmojiViewModel");
        builder.add("com.zenranor.id.sticker.module.article.ArticleViewModel");
        builder.add("com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel");
        builder.add("com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListViewModel");
        builder.add("com.zenranor.id.sticker.module.common.EditImageViewModel");
        builder.add("com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel");
        builder.add("com.zenranor.id.sticker.module.main.MainViewModel");
        builder.add("com.zenranor.id.sticker.module.common.PremiumViewModel");
        builder.add("com.zenranor.id.sticker.module.common.RateAppViewModel");
        builder.add("com.zenranor.id.sticker.module.common.ReportViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker.SearchStickerViewModel");
        builder.add("com.zenranor.id.sticker.module.search.SearchViewModel");
        builder.add("com.zenranor.id.sticker.module.start.StartViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_list.StickerListViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker_detail.StickerPagerViewModel");
        builder.add("com.zenranor.id.sticker.module.sticker.StickerViewModel");
        builder.add("com.zenranor.id.sticker.module.store_pack_list.StorePackListViewModel");
        builder.add("com.zenranor.id.sticker.module.store.StoreViewModel");
        builder.add("com.zenranor.id.sticker.module.daily_pack_list.DailyPackListViewModel");
        // Duplicate names would collapse in the HashSet. With 24 distinct names, the empty and
        // singleton branches are never taken here.
        return builder.isEmpty() ? Collections.emptySet()
            : builder.size() == 1 ? Collections.singleton(builder.get(0))
            : Collections.unmodifiableSet(new HashSet<>(builder));
      }

      /**
       * Per-fragment builder. build() passes the stored fragment, which is null if fragment() was
       * not called; getHiltInternalFactoryFactory would then fail with NullPointerException at
       * fragment.getArguments().
       */
      public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        public Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentComponent(fragment);
        }
      }

      /**
       * One per fragment. Its inject methods set fields from application singletons, and its
       * factory method combines the host activity's factories with one built for the fragment.
       */
      public final class FragmentComponent extends FragmentScopeComponent {

        public final Fragment fragment;

        public FragmentComponent(Fragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // The application is fetched twice, here and below, from the same module. The two values
          // feed different objects.
          Application application = AppUtils.getApplication(applicationContextModule);
          Set<String> viewModelKeys = createViewModelKeys();
          ActivityComponent activityComponent = ActivityComponent.this;
          // A new ViewModelComponentBuilder is created on every call, on the retained component that
          // owns the host activity.
          ViewModelComponentBuilder viewModelComponentBuilder =
              activityComponent.getActivityRetainedComponent().new ViewModelComponentBuilder();
          // Rebuilding the activity factories reads the host activity's intent extras again, so
          // each fragment call gets a fresh activity-level factory set.
          Set<ViewModelProvider.Factory> activityFactories = activityComponent.createViewModelFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = AppUtils.getApplication(applicationContextModule);
          Map map = Collections.emptyMap();
          // A fragment without arguments yields null, which is passed on as no default arguments.
          Bundle arguments = fragment.getArguments();
          // The fragment is the SavedStateRegistryOwner here, so saved state for view models built
          // through this factory is stored in the fragment's registry, not the activity's.
          SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
          Set fragmentFactories = Collections.singleton(new HiltViewModelFactory(fragment, arguments, savedStateFactory, map));
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder, activityFactories,
              fragmentFactories);
        }

        @Override
        public void inject(CreatedPackListFragment createdPackListFragment) {
          injectCreatedPackListFragment(createdPackListFragment);
        }

        /**
         * Every fragment injector below sets appOpenAdManager from getAppOpenAdManager, so all
         * fragments, MainActivity and the application share one AppOpenAdManager object.
         */
        public void injectCreatedPackListFragment(CreatedPackListFragment createdPackListFragment) {
          createdPackListFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
          injectAboutFragment(aboutFragment);
        }

        public void injectAboutFragment(AboutFragment aboutFragment) {
          aboutFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void injectDetail(StickerDetailFragment stickerDetailFragment) {
          injectStickerDetailFragment(stickerDetailFragment);
        }

        public void injectStickerDetailFragment(StickerDetailFragment stickerDetailFragment) {
          stickerDetailFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(StickerListFragment stickerListFragment) {
          injectStickerListFragment(stickerListFragment);
        }

        public void injectStickerListFragment(StickerListFragment stickerListFragment) {
          stickerListFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(StickerPackFragment stickerPackFragment) {
          injectStickerPackFragment(stickerPackFragment);
        }

        public void injectStickerPackFragment(StickerPackFragment stickerPackFragment) {
          stickerPackFragment.appOpenAdManager = getAppOpenAdManager();
          getInAppBillingManager();
        }

        @Override
        public void inject(MainFragment mainFragment) {
          injectMainFragment(mainFragment);
        }

        public void injectMainFragment(MainFragment mainFragment) {
          mainFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(StickerManagerFragment stickerManagerFragment) {
          injectStickerManagerFragment(stickerManagerFragment);
        }

        public void injectStickerManagerFragment(StickerManagerFragment stickerManagerFragment) {
          stickerManagerFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(AddEmojiDialogFragment addEmojiDialogFragment) {
          injectAddEmojiDialogFragment(addEmojiDialogFragment);
        }

        public void injectAddEmojiDialogFragment(AddEmojiDialogFragment addEmojiDialogFragment) {
          addEmojiDialogFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void injectPager(StickerPagerFragment stickerPagerFragment) {
          injectStickerPagerFragment(stickerPagerFragment);
        }

        public void injectStickerPagerFragment(StickerPagerFragment stickerPagerFragment) {
          stickerPagerFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void injectSheet(StorePackListFragment storePackListFragment) {
          injectStorePackListFragment(storePackListFragment);
        }

        public void injectStorePackListFragment(StorePackListFragment storePackListFragment) {
          storePackListFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(StartFragment startFragment) {
          injectStartFragment(startFragment);
        }

        public void injectStartFragment(StartFragment startFragment) {
          startFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(MineFragment mineFragment) {
          injectMineFragment(mineFragment);
        }

        public void injectMineFragment(MineFragment mineFragment) {
          // MineFragment and StoreFragment are the only fragments that also store the billing
          // manager in a field.
          mineFragment.appOpenAdManager = getAppOpenAdManager();
          mineFragment.inAppBillingManager = getInAppBillingManager();
        }

        @Override
        public void inject(StoreFragment storeFragment) {
          injectStoreFragment(storeFragment);
        }

        public void injectStoreFragment(StoreFragment storeFragment) {
          storeFragment.appOpenAdManager = getAppOpenAdManager();
          storeFragment.inAppBillingManager = getInAppBillingManager();
        }

        @Override
        public void injectFragment(AddEmojiDialog addEmojiDialog) {
          injectAddEmojiDialog(addEmojiDialog);
        }

        public void injectAddEmojiDialog(AddEmojiDialog addEmojiDialog) {
          addEmojiDialog.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(EditStickerPackFragment editStickerPackFragment) {
          injectEditStickerPackFragment(editStickerPackFragment);
        }

        public void injectEditStickerPackFragment(EditStickerPackFragment editStickerPackFragment) {
          editStickerPackFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(DownloadedPackListFragment downloadedPackListFragment) {
          injectDownloadedPackListFragment(downloadedPackListFragment);
        }

        public void injectDownloadedPackListFragment(DownloadedPackListFragment downloadedPackListFragment) {
          downloadedPackListFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(ArticleFragment articleFragment) {
          injectArticleFragment(articleFragment);
        }

        public void injectArticleFragment(ArticleFragment articleFragment) {
          articleFragment.appOpenAdManager = getAppOpenAdManager();
        }

        @Override
        public void inject(StickerFragment stickerFragment) {
          injectStickerFragment(stickerFragment);
        }

        public void injectStickerFragment(StickerFragment stickerFragment) {
          stickerFragment.appOpenAdManager = getAppOpenAdManager();
        }
      }

      /**
       * Lets FragmentComponent reach the retained component that owns this activity component, so
       * it can create a ViewModelComponentBuilder there.
       */
      final ActivityRetainedComponent getActivityRetainedComponent() {
        return ActivityRetainedComponent.this;
      }
    }

    /**
     * Created by ViewModelComponentBuilder. Its provider fields start null and are filled the
     * first time getHiltViewModelMap runs on this instance.
     */
    public final class ViewModelComponent extends LeafScopeComponent {

      /**
       * Every provider field is a SwitchingProvider whose id matches its view model. For example,
       * this one always has id 0, which builds AdViewModel.
       */
      public volatile Provider<AdViewModel> adViewModelProvider;

      public volatile Provider<AddEmojiViewModel> addEmojiViewModelProvider;

      public volatile Provider<ArticleViewModel> articleViewModelProvider;

      public volatile Provider<CreatedPackListViewModel> createdPackListViewModelProvider;

      public volatile Provider<DownloadStickerPackViewModel> downloadStickerPackViewModelProvider;

      public volatile Provider<DownloadedPackListViewModel> downloadedPackListViewModelProvider;

      public volatile Provider<EditImageViewModel> editImageViewModelProvider;

      public volatile Provider<EditStickerPackViewModel> editStickerPackViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<PremiumViewModel> premiumViewModelProvider;

      public volatile Provider<RateAppViewModel> rateAppViewModelProvider;

      public volatile Provider<ReportViewModel> reportViewModelProvider;

      public volatile Provider<SearchStickerViewModel> searchStickerViewModelProvider;

      public volatile Provider<SearchViewModel> searchViewModelProvider;

      public volatile Provider<StartViewModel> startViewModelProvider;

      public volatile Provider<StickerDetailViewModel> stickerDetailViewModelProvider;

      public volatile Provider<StickerListViewModel> stickerListViewModelProvider;

      public volatile Provider<StickerManagerViewModel> stickerManagerViewModelProvider;

      public volatile Provider<StickerPackViewModel> stickerPackViewModelProvider;

      public volatile Provider<StickerPagerViewModel> stickerPagerViewModelProvider;

      public volatile Provider<StickerViewModel> stickerViewModelProvider;

      public volatile Provider<StorePackListViewModel> storePackListViewModelProvider;

      public volatile Provider<StoreViewModel> storeViewModelProvider;

      public volatile Provider<DailyPackListViewModel> dailyPackListViewModelProvider;

      public ViewModelComponent(SavedStateHandle savedStateHandle) {
      }

      /**
       * One provider class serves all 24 view models. get() switches on id and builds a new view
       * model on every call, taking its dependencies from the application component. The unchecked
       * cast holds only while each field is created with the id whose case builds its type
       * parameter.
       */
      public final class SwitchingProvider<T> implements Provider<T> {

        // Index of the view model, in the order of the map built below.
        public final int id;

        /**
         * The id chooses the switch case. The only ids assigned anywhere come from
         * getHiltViewModelMap, which uses 0 to 23.
         */
        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // Nothing here caches the result, so a second get() on the same provider returns a
          // different view model object.
          switch (id) {
            case 0: {
              // AdViewModel takes the ad loader, remote config, reporter, billing manager and user
              // setting helper, all application singletons, so two AdViewModels share every
              // dependency.
              return (T) new AdViewModel(getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getReportRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper());
            }

            case 1: {
              // AddEmojiViewModel here and EditImageViewModel in case 6 receive the same cached
              // EmojiLoader.
              return (T) new AddEmojiViewModel(AppComponent.provideEmojiLoader(getActivityRetainedComponent().getAppComponent()));
            }

            case 2: {
              // ArticleViewModel needs only remote config, so building it never touches the
              // database or the HTTP chain.
              return (T) new ArticleViewModel(getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository());
            }

            case 3: {
              // This combines shared singletons with a new StickerPackDataHelper, which comes from
              // the uncached getStickerPackDataHelper.
              return (T) new CreatedPackListViewModel(getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getAdRepository());
            }

            case 4: {
              // DownloadStickerPackViewModel gets a new StickerPackDataHelper, but the shared file
              // helper, pack list repository and billing manager.
              return (T) new DownloadStickerPackViewModel(getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 5: {
              // Takes the same first five arguments as CreatedPackListViewModel in case 3, without
              // its billing manager and ad loader.
              return (T) new DownloadedPackListViewModel(getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 6: {
              return (T) new EditImageViewModel(AppComponent.provideEmojiLoader(getActivityRetainedComponent().getAppComponent()));
            }

            case 7: {
              // Every case that calls getStickerPackDataHelper or provideSearchGifRepository gets the
              // helper fresh or the cached repository respectively. Only the former is new per
              // view model.
              return (T) new EditStickerPackViewModel(AppComponent.provideConvertWebPHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper());
            }

            case 8: {
              // MainViewModel pulls in the app-open ad manager. If no screen has built it yet,
              // this get() builds it together with the ad loader, reporter, remote config and
              // billing manager.
              return (T) new MainViewModel(getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getAppOpenAdManager(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 9: {
              return (T) new PremiumViewModel(getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper());
            }

            case 10: {
              return (T) new RateAppViewModel(getActivityRetainedComponent().getAppComponent().getUserSettingHelper());
            }

            case 11: {
              // ReportViewModel depends on the reporter alone.
              return (T) new ReportViewModel(getActivityRetainedComponent().getAppComponent().getReportRepository());
            }

            case 12: {
              // Cases 13, 16 and 19 pass the same five dependencies in the same order: GIF
              // repository, user settings, ad loader, remote config and billing manager.
              return (T) new SearchStickerViewModel(AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 13: {
              return (T) new SearchViewModel(AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 14: {
              return (T) new StartViewModel(getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getReportRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 15: {
              // StickerDetailViewModel takes the GIF repository, user settings and billing
              // manager, but no ad loader or remote config.
              return (T) new StickerDetailViewModel(AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 16: {
              return (T) new StickerListViewModel(AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 17: {
              // StickerManagerViewModel and StickerPackViewModel in case 18 take the same first
              // six arguments. Only StickerPackViewModel adds the user setting helper.
              return (T) new StickerManagerViewModel(AppComponent.provideConvertWebPHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 18: {
              return (T) new StickerPackViewModel(AppComponent.provideConvertWebPHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper());
            }

            case 19: {
              return (T) new StickerPagerViewModel(AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 20: {
              // StickerViewModel is the only case that takes both the GIF search repository and
              // the sticker pack list repository.
              return (T) new StickerViewModel(AppComponent.provideConvertWebPHelper(getActivityRetainedComponent().getAppComponent()), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), AppComponent.provideSearchGifRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 21: {
              // StorePackListViewModel takes seven dependencies, among them a new
              // StickerPackDataHelper and the shared file helper.
              return (T) new StorePackListViewModel(getActivityRetainedComponent().getAppComponent().getWhitelistChecker(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), AppComponent.provideStickerFileHelper(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 22: {
              return (T) new StoreViewModel(getActivityRetainedComponent().getAppComponent().getAdRepository(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 23: {
              // DailyPackListViewModel has the last id, 23, matching the last name added in
              // createViewModelKeys and the last put below.
              return (T) new DailyPackListViewModel(getActivityRetainedComponent().getAppComponent().getStickerPackDataHelper(), getActivityRetainedComponent().getAppComponent().getUserSettingHelper(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            // Any id outside 0 to 23 throws AssertionError carrying the id.
            default: throw new AssertionError(id);
          }
        }
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call, with capacity 24 for the 24 puts. The providers come
        // from fields, so repeated calls on one component return maps holding the same provider
        // objects.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(24);
        // The null check and assignment are not locked, so two threads could each create a
        // provider for id 0. Whichever is stored behaves the same, since a SwitchingProvider holds
        // only its id.
        Provider adViewModelProvider = this.adViewModelProvider;
        if (adViewModelProvider == null) {
          adViewModelProvider = new SwitchingProvider<>(0);
          this.adViewModelProvider = adViewModelProvider;
        }
        // Each key is a view model's fully qualified class name. A lookup with any other string
        // finds no provider in this map.
        mapBuilder.put("com.zenranor.id.sticker.module.common.AdViewModel", adViewModelProvider);
        Provider addEmojiViewModelProvider = this.addEmojiViewModelProvider;
        if (addEmojiViewModelProvider == null) {
          addEmojiViewModelProvider = new SwitchingProvider<>(1);
          this.addEmojiViewModelProvider = addEmojiViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.common.AddEmojiViewModel", addEmojiViewModelProvider);
        Provider articleViewModelProvider = this.articleViewModelProvider;
        if (articleViewModelProvider == null) {
          articleViewModelProvider = new SwitchingProvider<>(2);
          this.articleViewModelProvider = articleViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.article.ArticleViewModel", articleViewModelProvider);
        Provider createdPackListViewModelProvider = this.createdPackListViewModelProvider;
        if (createdPackListViewModelProvider == null) {
          createdPackListViewModelProvider = new SwitchingProvider<>(3);
          this.createdPackListViewModelProvider = createdPackListViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel", createdPackListViewModelProvider);
        Provider downloadStickerPackViewModelProvider = this.downloadStickerPackViewModelProvider;
        if (downloadStickerPackViewModelProvider == null) {
          downloadStickerPackViewModelProvider = new SwitchingProvider<>(4);
          this.downloadStickerPackViewModelProvider = downloadStickerPackViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel", downloadStickerPackViewModelProvider);
        Provider downloadedPackListViewModelProvider = this.downloadedPackListViewModelProvider;
        if (downloadedPackListViewModelProvider == null) {
          downloadedPackListViewModelProvider = new SwitchingProvider<>(5);
          this.downloadedPackListViewModelProvider = downloadedPackListViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListViewModel", downloadedPackListViewModelProvider);
        Provider editImageViewModelProvider = this.editImageViewModelProvider;
        if (editImageViewModelProvider == null) {
          editImageViewModelProvider = new SwitchingProvider<>(6);
          this.editImageViewModelProvider = editImageViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.common.EditImageViewModel", editImageViewModelProvider);
        Provider editStickerPackViewModelProvider = this.editStickerPackViewModelProvider;
        if (editStickerPackViewModelProvider == null) {
          editStickerPackViewModelProvider = new SwitchingProvider<>(7);
          this.editStickerPackViewModelProvider = editStickerPackViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel", editStickerPackViewModelProvider);
        Provider mainViewModelProvider = this.mainViewModelProvider;
        if (mainViewModelProvider == null) {
          mainViewModelProvider = new SwitchingProvider<>(8);
          this.mainViewModelProvider = mainViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.main.MainViewModel", mainViewModelProvider);
        Provider premiumViewModelProvider = this.premiumViewModelProvider;
        if (premiumViewModelProvider == null) {
          premiumViewModelProvider = new SwitchingProvider<>(9);
          this.premiumViewModelProvider = premiumViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.common.PremiumViewModel", premiumViewModelProvider);
        Provider rateAppViewModelProvider = this.rateAppViewModelProvider;
        if (rateAppViewModelProvider == null) {
          rateAppViewModelProvider = new SwitchingProvider<>(10);
          this.rateAppViewModelProvider = rateAppViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.common.RateAppViewModel", rateAppViewModelProvider);
        Provider reportViewModelProvider = this.reportViewModelProvider;
        if (reportViewModelProvider == null) {
          reportViewModelProvider = new SwitchingProvider<>(11);
          this.reportViewModelProvider = reportViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.common.ReportViewModel", reportViewModelProvider);
        Provider searchStickerViewModelProvider = this.searchStickerViewModelProvider;
        if (searchStickerViewModelProvider == null) {
          searchStickerViewModelProvider = new SwitchingProvider<>(12);
          this.searchStickerViewModelProvider = searchStickerViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker.SearchStickerViewModel", searchStickerViewModelProvider);
        Provider searchViewModelProvider = this.searchViewModelProvider;
        if (searchViewModelProvider == null) {
          searchViewModelProvider = new SwitchingProvider<>(13);
          this.searchViewModelProvider = searchViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.search.SearchViewModel", searchViewModelProvider);
        Provider startViewModelProvider = this.startViewModelProvider;
        if (startViewModelProvider == null) {
          startViewModelProvider = new SwitchingProvider<>(14);
          this.startViewModelProvider = startViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.start.StartViewModel", startViewModelProvider);
        Provider stickerDetailViewModelProvider = this.stickerDetailViewModelProvider;
        if (stickerDetailViewModelProvider == null) {
          stickerDetailViewModelProvider = new SwitchingProvider<>(15);
          this.stickerDetailViewModelProvider = stickerDetailViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel", stickerDetailViewModelProvider);
        Provider stickerListViewModelProvider = this.stickerListViewModelProvider;
        if (stickerListViewModelProvider == null) {
          stickerListViewModelProvider = new SwitchingProvider<>(16);
          this.stickerListViewModelProvider = stickerListViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_list.StickerListViewModel", stickerListViewModelProvider);
        Provider stickerManagerViewModelProvider = this.stickerManagerViewModelProvider;
        if (stickerManagerViewModelProvider == null) {
          stickerManagerViewModelProvider = new SwitchingProvider<>(17);
          this.stickerManagerViewModelProvider = stickerManagerViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel", stickerManagerViewModelProvider);
        Provider stickerPackViewModelProvider = this.stickerPackViewModelProvider;
        if (stickerPackViewModelProvider == null) {
          stickerPackViewModelProvider = new SwitchingProvider<>(18);
          this.stickerPackViewModelProvider = stickerPackViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel", stickerPackViewModelProvider);
        Provider stickerPagerViewModelProvider = this.stickerPagerViewModelProvider;
        if (stickerPagerViewModelProvider == null) {
          stickerPagerViewModelProvider = new SwitchingProvider<>(19);
          this.stickerPagerViewModelProvider = stickerPagerViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker_detail.StickerPagerViewModel", stickerPagerViewModelProvider);
        Provider stickerViewModelProvider = this.stickerViewModelProvider;
        if (stickerViewModelProvider == null) {
          stickerViewModelProvider = new SwitchingProvider<>(20);
          this.stickerViewModelProvider = stickerViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.sticker.StickerViewModel", stickerViewModelProvider);
        Provider storePackListViewModelProvider = this.storePackListViewModelProvider;
        if (storePackListViewModelProvider == null) {
          storePackListViewModelProvider = new SwitchingProvider<>(21);
          this.storePackListViewModelProvider = storePackListViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.store_pack_list.StorePackListViewModel", storePackListViewModelProvider);
        Provider storeViewModelProvider = this.storeViewModelProvider;
        if (storeViewModelProvider == null) {
          storeViewModelProvider = new SwitchingProvider<>(22);
          this.storeViewModelProvider = storeViewModelProvider;
        }
        mapBuilder.put("com.zenranor.id.sticker.module.store.StoreViewModel", storeViewModelProvider);
        Provider dailyPackListViewModelProvider = this.dailyPackListViewModelProvider;
        if (dailyPackListViewModelProvider == null) {
          dailyPackListViewModelProvider = new SwitchingProvider<>(23);
          this.dailyPackListViewModelProvider = dailyPackListViewModelProvider;
        }
        // Adding a view model means a new provider field, a new put with the next id, a new switch
        // case and a new name in createViewModelKeys.
        mapBuilder.put("com.zenranor.id.sticker.module.daily_pack_list.DailyPackListViewModel", dailyPackListViewModelProvider);
        // With 24 puts the map is never empty here, so callers always get an unmodifiable view.
        return mapBuilder.build();
      }

      /**
       * SwitchingProvider.get calls this to climb to the retained component, and from there to the
       * AppComponent.
       */
      final ActivityRetainedComponent getActivityRetainedComponent() {
        return ActivityRetainedComponent.this;
      }
    }

    /**
     * Each build() returns a new ViewModelComponent with empty provider fields, so provider
     * objects are shared only among lookups on that one component.
     */
    public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

      public SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelComponent(savedStateHandle);
      }
    }

    /**
     * Gives view-model code a path to the application singletons. It returns the AppComponent
     * whose builder created this retained component.
     */
    final AppComponent getAppComponent() {
      return AppComponent.this;
    }
  }
}
