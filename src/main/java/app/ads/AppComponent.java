package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import c1.a0;
import c1.d0;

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
import com.zenranor.id.sticker.module.store_pack_list.TelroRiaListViewModel;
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
import app.sticker.maker.core.data.remote.repository.TelroRiaRepository;
import app.remote.DownloadRepository;
import app.remote.GiphyConfig;
import app.sticker.maker.core.data.remote.source.giphy.GiphyContextHelper;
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
import app.telroria.adnotify.TelroRiaListFragment;
import app.image.CoroutineUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import v0.r.e0;
import v0.r.g0;
import v0.r.i0;

/**
 * This is the application-wide component. It holds lazily built singletons, each in its own
 * volatile field, and the inner component classes draw from them through the implicit outer
 * reference.
 */
public final class AppComponent extends SingletonC {

  public final w0.a.a.c.d.a applicationContextModule;
  // Each holder starts as a sentinel and is replaced by its instance on first use.
  public volatile Object appContext = new w0.b.c();
  public volatile Object reportRepositoryHolder = new w0.b.c();
  public volatile Object firebaseRemoteConfigHolder = new w0.b.c();
  public volatile Object adRepositoryHolder = new w0.b.c();
  public volatile Object appDatabaseHolder = new w0.b.c();
  public volatile Object stickerDaoHolder = new w0.b.c();
  public volatile Object adRepositoryCache = new w0.b.c();
  public volatile Object remoteConfigHolder = new w0.b.c();
  public volatile Object inAppBillingHolder = new w0.b.c();
  public volatile Object adManagerHolder = new w0.b.c();
  public volatile Object stickerLocalDataHolder = new w0.b.c();
  public volatile Object stickerPackRepositoryHolder = new w0.b.c();
  public volatile Object stickerLocalStoreHolder = new w0.b.c();
  public volatile Object loggingInterceptorHolder = new w0.b.c();
  public volatile Object authInterceptorHolder = new w0.b.c();
  public volatile Object okHttpClientHolder = new w0.b.c();
  public volatile Object downloadRetrofitHolder = new w0.b.c();
  public volatile Object stickerRepositoryHolder = new w0.b.c();
  public volatile Object firebaseConfigHolder = new w0.b.c();
  public volatile Object stickerCacheHolder = new w0.b.c();
  public volatile Object giphyRetrofitHolder = new w0.b.c();
  public volatile Object stickerManagerHolder = new w0.b.c();

  /**
   * applicationContextModule is the only input. Every Context and Application used here is
   * obtained from it through CoroutineUtils.
   */
  public AppComponent(w0.a.a.c.d.a applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  @Override
  public w0.a.a.c.a.b d() {
    return new ServiceComponentBuilder();
  }

  /**
   * Only appOpenAdManager is assigned. The other three calls build and cache those singletons now,
   * during application injection, rather than at their first later use.
   */
  @Override
  public void injectApplication(MakerApplication makerApplication) {
    getReportRepository();
    getAdRepository();
    makerApplication.appOpenAdManager = getAdManager();
    getInAppBillingManager();
  }

  /**
   * The listener receives the same AnalyticsReporter that the application and the view models use.
   */
  @Override
  public void register(InstallListener listener) {
    listener.installRepository = getReportRepository();
  }

  /**
   * Every holder getter in this class uses the same double-checked pattern. It reads the volatile
   * field, and only while the field still holds its w0.b.c object does it lock and read again. The
   * second read matters because another thread may have published the instance while this one
   * waited for the lock. Once the field is replaced, callers return without locking.
   */
  public final WhitelistChecker getStickerLocalDataSource() {
    Object instance = stickerLocalDataHolder;
    if (instance instanceof w0.b.c) {
      // The lock is the w0.b.c object that was just read, so each holder has its own monitor and
      // unrelated singletons never wait on each other. A thread that read the w0.b.c object before
      // it was replaced still locks that same object, and the re-read below then finds the stored
      // instance.
      synchronized (instance) {
        instance = stickerLocalDataHolder;
        if (instance instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(applicationContextModule);
          instance = new WhitelistChecker(appContext);
          w0.b.a.a(stickerLocalDataHolder, instance);
          stickerLocalDataHolder = instance;
        }
      }
    }
    return (WhitelistChecker) instance;
  }

  /**
   * The reporter takes the Context cached by getAppContext rather than reading the module again.
   */
  public final AnalyticsReporter getReportRepository() {
    Object instance = reportRepositoryHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = reportRepositoryHolder;
        if (instance instanceof w0.b.c) {
          instance = new AnalyticsReporter(getAppContext(), new GiphyConfig());
          w0.b.a.a(reportRepositoryHolder, instance);
          reportRepositoryHolder = instance;
        }
      }
    }
    return (AnalyticsReporter) instance;
  }

  /**
   * The Context is read from the module once, and later calls return that same object.
   */
  public final Context getAppContext() {
    Object instance = appContext;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = appContext;
        if (instance instanceof w0.b.c) {
          instance = CoroutineUtils.getAppContext(applicationContextModule);
          w0.b.a.a(appContext, instance);
          appContext = instance;
        }
      }
    }
    return (Context) instance;
  }

  public final RemoteConfigReader getRemoteConfigRepository() {
    Object instance = remoteConfigHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = remoteConfigHolder;
        if (instance instanceof w0.b.c) {
          instance = new RemoteConfigReader(new GiphyConfig());
          w0.b.a.a(remoteConfigHolder, instance);
          remoteConfigHolder = instance;
        }
      }
    }
    return (RemoteConfigReader) instance;
  }

  /**
   * The RemoteConfigReader is fetched under this lock, so the billing manager and every other
   * consumer share one reader.
   */
  public final InAppBillingManager getInAppBillingManager() {
    Object instance = inAppBillingHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = inAppBillingHolder;
        if (instance instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(applicationContextModule);
          RemoteConfigReader remoteConfigRepository = getRemoteConfigRepository();
          instance = new InAppBillingManager(appContext, remoteConfigRepository);
          w0.b.a.a(inAppBillingHolder, instance);
          inAppBillingHolder = instance;
        }
      }
    }
    return (InAppBillingManager) instance;
  }

  public final AdLoader getAdRepository() {
    Object instance = adRepositoryCache;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = adRepositoryCache;
        if (instance instanceof w0.b.c) {
          // Dependencies are fetched while this holder's lock is held, so nested locks are taken
          // in dependency order. If a getter came to depend, directly or through others, on one of
          // its own callers, it would re-enter itself before its field is set. The dependency
          // graph among these getters has to stay acyclic.
          Context appContext = getAppContext();
          AnalyticsReporter reportRepository = getReportRepository();
          // Despite its name, firebaseRemoteConfigHolder holds the AdManager. It is filled only
          // here, inside the adRepositoryCache lock as well as its own.
          Object instance2 = firebaseRemoteConfigHolder;
          if (instance2 instanceof w0.b.c) {
            synchronized (instance2) {
              instance2 = firebaseRemoteConfigHolder;
              if (instance2 instanceof w0.b.c) {
                instance2 = new AdManager();
                w0.b.a.a(firebaseRemoteConfigHolder, instance2);
                firebaseRemoteConfigHolder = instance2;
              }
            }
          }
          AdManager adManager = (AdManager) instance2;
          // Despite its name, adRepositoryHolder holds the AdPlaceholder and is filled only here.
          // The AdLoader itself lives in adRepositoryCache.
          Object instance3 = adRepositoryHolder;
          if (instance3 instanceof w0.b.c) {
            synchronized (instance3) {
              instance3 = adRepositoryHolder;
              if (instance3 instanceof w0.b.c) {
                instance3 = new AdPlaceholder();
                w0.b.a.a(adRepositoryHolder, instance3);
                adRepositoryHolder = instance3;
              }
            }
          }
          AdPlaceholder adPlaceholder = (AdPlaceholder) instance3;
          UserSettingHelper stickerLocalRepository = getStickerLocalRepository();
          // Each consumer gets its own GiphyConfig, because no GiphyConfig is cached anywhere in
          // this component.
          GiphyConfig giphyConfig = new GiphyConfig();
          instance = new AdLoader(appContext, reportRepository, adManager, adPlaceholder, stickerLocalRepository, giphyConfig);
          w0.b.a.a(adRepositoryCache, instance);
          adRepositoryCache = instance;
        }
      }
    }
    return (AdLoader) instance;
  }

  /**
   * There is one AppDatabase per component. UserSettingHelper and every StickerPackDataHelper read
   * through this same instance.
   */
  public final AppDatabase getAppDatabase() {
    Object instance = appDatabaseHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = appDatabaseHolder;
        if (instance instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(applicationContextModule);
          v0.w.m.a builder = v0.u.a.d(appContext, AppDatabase.class, "wa_sticker_maker.db");
          builder.h = true;
          v0.w.m database = builder.b();
          instance = (AppDatabase) database;
          w0.b.a.a(appDatabaseHolder, instance);
          appDatabaseHolder = instance;
        }
      }
    }
    return (AppDatabase) instance;
  }

  /**
   * This getter is not cached. Every call wraps the one shared AppDatabase in a new
   * StickerPackDataHelper, so two results are never the same object.
   */
  public final StickerPackDataHelper getStickerDaoAccess() {
    return new StickerPackDataHelper(getAppDatabase());
  }

  /**
   * Despite its name, stickerDaoHolder holds the UserSettingHelper built over the shared
   * AppDatabase.
   */
  public final UserSettingHelper getStickerLocalRepository() {
    Object instance = stickerDaoHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = stickerDaoHolder;
        if (instance instanceof w0.b.c) {
          AppDatabase database = getAppDatabase();
          instance = new UserSettingHelper(database);
          w0.b.a.a(stickerDaoHolder, instance);
          stickerDaoHolder = instance;
        }
      }
    }
    return (UserSettingHelper) instance;
  }

  /**
   * This provider is static, so the component is passed in explicitly, and SwitchingProvider calls
   * it through getAppComponent(). The locking matches the instance getters.
   */
  public static EmojiLoader provideAdLocalDataSource(AppComponent instance) {
    // stickerLocalStoreHolder holds the EmojiLoader, which AddEmojiViewModel and
    // EditImageViewModel both receive.
    Object instance2 = instance.stickerLocalStoreHolder;
    if (instance2 instanceof w0.b.c) {
      synchronized (instance2) {
        instance2 = instance.stickerLocalStoreHolder;
        if (instance2 instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(instance.applicationContextModule);
          instance2 = new EmojiLoader(new AppContextHolder(appContext));
          w0.b.a.a(instance.stickerLocalStoreHolder, instance2);
          instance.stickerLocalStoreHolder = instance2;
        }
      }
    }
    return (EmojiLoader) instance2;
  }

  /**
   * The StickerPackDataHelper and DownloadRepository built here are new objects, but they are
   * captured only once, inside the cached TelroRiaRepository.
   */
  public static TelroRiaRepository provideStickerPackRepository(AppComponent instance) {
    Object instance2 = instance.stickerRepositoryHolder;
    if (instance2 instanceof w0.b.c) {
      synchronized (instance2) {
        instance2 = instance.stickerRepositoryHolder;
        if (instance2 instanceof w0.b.c) {
          instance2 = new TelroRiaRepository(new GiphyConfig(), instance.getStickerDaoAccess(),
              instance.getDownloadService(), instance.getStickerLocalDataSource());
          w0.b.a.a(instance.stickerRepositoryHolder, instance2);
          instance.stickerRepositoryHolder = instance2;
        }
      }
    }
    return (TelroRiaRepository) instance2;
  }

  /**
   * Despite its name, firebaseConfigHolder holds a StickerFileHelper built from the application
   * context and its own GiphyConfig.
   */
  public static StickerFileHelper provideRemoteConfigDataSource(AppComponent instance) {
    Object instance2 = instance.firebaseConfigHolder;
    if (instance2 instanceof w0.b.c) {
      synchronized (instance2) {
        instance2 = instance.firebaseConfigHolder;
        if (instance2 instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(instance.applicationContextModule);
          GiphyConfig giphyConfig = new GiphyConfig();
          StickerFileHelper stickerFileHelper = new StickerFileHelper(appContext, giphyConfig);
          w0.b.a.a(instance.firebaseConfigHolder, stickerFileHelper);
          instance.firebaseConfigHolder = stickerFileHelper;
          instance2 = stickerFileHelper;
        }
      }
    }
    return (StickerFileHelper) instance2;
  }

  /**
   * Despite its name, stickerCacheHolder holds the ConvertWebPHelper.
   */
  public static ConvertWebPHelper provideStickerPackRepositoryCompat(AppComponent instance) {
    Object instance2 = instance.stickerCacheHolder;
    if (instance2 instanceof w0.b.c) {
      synchronized (instance2) {
        instance2 = instance.stickerCacheHolder;
        if (instance2 instanceof w0.b.c) {
          Context appContext = CoroutineUtils.getAppContext(instance.applicationContextModule);
          instance2 = new ConvertWebPHelper(appContext);
          w0.b.a.a(instance.stickerCacheHolder, instance2);
          instance.stickerCacheHolder = instance2;
        }
      }
    }
    return (ConvertWebPHelper) instance2;
  }

  /**
   * Despite its name, stickerManagerHolder holds the SearchGifRepository. The GIPHY data source
   * and download repository it receives are new wrappers over the cached Retrofit instances, fixed
   * at first build.
   */
  public static SearchGifRepository provideStickerListRepository(AppComponent instance) {
    Object instance2 = instance.stickerManagerHolder;
    if (instance2 instanceof w0.b.c) {
      synchronized (instance2) {
        instance2 = instance.stickerManagerHolder;
        if (instance2 instanceof w0.b.c) {
          GiphyConfig giphyConfig = new GiphyConfig();
          Context appContext = CoroutineUtils.getAppContext(instance.applicationContextModule);
          GiphyContextHelper giphyContextHelper = new GiphyContextHelper(appContext);
          GiphyDataSource giphyService = instance.getGiphyDataSource();
          DownloadRepository downloadService = instance.getDownloadService();
          instance2 = new SearchGifRepository(giphyConfig, giphyContextHelper, giphyService,
              downloadService);
          w0.b.a.a(instance.stickerManagerHolder, instance2);
          instance.stickerManagerHolder = instance2;
        }
      }
    }
    return (SearchGifRepository) instance2;
  }

  public final a0 getAuthInterceptor() {
    Object instance = authInterceptorHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = authInterceptorHolder;
        if (instance instanceof w0.b.c) {
          CoroutineUtils.getAppContext(applicationContextModule);
          // The shared PassthroughInterceptor.INSTANCE is stored, so no new interceptor is built
          // here.
          instance = PassthroughInterceptor.INSTANCE;
          w0.b.a.a(authInterceptorHolder, instance);
          authInterceptorHolder = instance;
        }
      }
    }
    return (a0) instance;
  }

  /**
   * The level is set to NONE before the field is assigned, so no caller of this getter sees the
   * interceptor at any other level. This interceptor goes into the single OkHttpClient, so its
   * level applies to download and GIPHY calls alike.
   */
  public final c1.o0.a getLoggingInterceptor() {
    Object instance = loggingInterceptorHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = loggingInterceptorHolder;
        if (instance instanceof w0.b.c) {
          c1.o0.a loggingInterceptor = new c1.o0.a(null, 1);
          instance = loggingInterceptor;
          c1.o0.a.a_2 level = c1.o0.a.a_2.NONE;
          loggingInterceptor.b_3 = level;
          w0.b.a.a(loggingInterceptorHolder, instance);
          loggingInterceptorHolder = instance;
        }
      }
    }
    return (c1.o0.a) instance;
  }

  /**
   * This is the one client shared by getDownloadService and getGiphyDataSource; both Retrofit
   * builders pass it to client().
   */
  public final d0 getOkHttpClient() {
    Object instance = okHttpClientHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = okHttpClientHolder;
        if (instance instanceof w0.b.c) {
          instance = HttpClientHelper.createHttpClient(getLoggingInterceptor(),
              getAuthInterceptor());
          w0.b.a.a(okHttpClientHolder, instance);
          okHttpClientHolder = instance;
        }
      }
    }
    return (d0) instance;
  }

  public final DownloadRepository getDownloadService() {
    Object instance = downloadRetrofitHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = downloadRetrofitHolder;
        if (instance instanceof w0.b.c) {
          d0 okHttpClient = getOkHttpClient();
          instance = new Retrofit.Builder()
              .baseUrl("https://downloads.example/")
              .addConverterFactory(GsonConverterFactory.create(new f.i.e.j()))
              .client(okHttpClient)
              .build();
          w0.b.a.a(downloadRetrofitHolder, instance);
          downloadRetrofitHolder = instance;
        }
      }
    }
    // Only the Retrofit instance is cached. retrofit.create and the DownloadRepository wrapper run
    // on every call, so each caller gets a new repository over the shared client.
    Retrofit retrofit = (Retrofit) instance;
    Object create = retrofit.create(DownloadService.class);
    DownloadService downloadService = (DownloadService) create;
    return new DownloadRepository(downloadService);
  }

  public final GiphyDataSource getGiphyDataSource() {
    Object instance = giphyRetrofitHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = giphyRetrofitHolder;
        if (instance instanceof w0.b.c) {
          d0 okHttpClient = getOkHttpClient();
          instance = new Retrofit.Builder()
              .baseUrl("https://api.giphy.com/")
              .addConverterFactory(GsonConverterFactory.create(new f.i.e.j()))
              .client(okHttpClient)
              .build();
          w0.b.a.a(giphyRetrofitHolder, instance);
          giphyRetrofitHolder = instance;
        }
      }
    }
    // As with downloads, only the Retrofit instance is cached, and every call returns a new
    // GiphyDataSource.
    Retrofit retrofit = (Retrofit) instance;
    GiphyApiService giphyService = retrofit.create(GiphyApiService.class);
    // If create returns null, this throws NullPointerException with the given message before the
    // null can reach GiphyDataSource.
    Objects.requireNonNull(giphyService, "Cannot return null from a non-@Nullable @Provides method");
    return new GiphyDataSource(giphyService);
  }

  /**
   * This getter builds the AdLoader, AnalyticsReporter, RemoteConfigReader and InAppBillingManager
   * under its own lock before constructing the manager. The one AppOpenAdManager that results is
   * assigned to the application, MainActivity, every fragment and MainViewModel.
   */
  public final AppOpenAdManager getAdManager() {
    Object instance = adManagerHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = adManagerHolder;
        if (instance instanceof w0.b.c) {
          AdLoader adRepository = getAdRepository();
          AnalyticsReporter reportRepository = getReportRepository();
          RemoteConfigReader remoteConfigRepository = getRemoteConfigRepository();
          InAppBillingManager inAppBillingManager = getInAppBillingManager();
          instance = new AppOpenAdManager(adRepository, reportRepository, remoteConfigRepository,
              inAppBillingManager);
          w0.b.a.a(adManagerHolder, instance);
          adManagerHolder = instance;
        }
      }
    }
    return (AppOpenAdManager) instance;
  }

  /**
   * This StickerPackRepository lives in its own holder and is a different object from the
   * TelroRiaRepository returned by provideStickerPackRepository.
   */
  @Override
  public StickerPackRepository getStickerPackRepository() {
    Object instance = stickerPackRepositoryHolder;
    if (instance instanceof w0.b.c) {
      synchronized (instance) {
        instance = stickerPackRepositoryHolder;
        if (instance instanceof w0.b.c) {
          // The WhitelistChecker passed here is the shared instance, while the
          // StickerPackDataHelper is new.
          instance = new StickerPackRepository(getStickerLocalDataSource(), getStickerDaoAccess(),
              new GiphyConfig());
          w0.b.a.a(stickerPackRepositoryHolder, instance);
          stickerPackRepositoryHolder = instance;
        }
      }
    }
    return (StickerPackRepository) instance;
  }

  public final class ServiceComponentBuilder implements w0.a.a.c.a.b {

    public ServiceComponentBuilder() {
    }
  }

  /**
   * Because this is a non-static inner class, it and every component nested in it reach this
   * AppComponent's singletons directly.
   */
  public final class ActivityRetainedComponent extends ActivityRetainedC {

    public volatile Object holder = new w0.b.c();

    public ActivityRetainedComponent() {
    }

    @Override
    public w0.a.a.c.a.a a() {
      return new ActivityComponentBuilder();
    }

    /**
     * The value is built once per retained component, with the same w0.b.c locking as the
     * application-level holders.
     */
    @Override
    public w0.a.a.a b() {
      Object instance = holder;
      if (instance instanceof w0.b.c) {
        synchronized (instance) {
          instance = holder;
          if (instance instanceof w0.b.c) {
            instance = new w0.a.a.c.c.b.e();
            w0.b.a.a(holder, instance);
            holder = instance;
          }
        }
      }
      return (w0.a.a.a) instance;
    }

    public final class ActivityComponentBuilder implements w0.a.a.c.a.a {

      public Activity activity;

      public ActivityComponentBuilder() {
      }
    }

    public final class ActivityComponent extends ActivityC {

      public final Activity activity;

      public ActivityComponent(Activity activity) {
        this.activity = activity;
      }

      /**
       * The activity's own factories fill the fourth argument, and the fifth is an empty set.
       * FragmentComponent.a passes the same activity factories and adds the fragment's factory as
       * the fifth.
       */
      @Override
      public w0.a.a.c.b.c a() {
        return new w0.a.a.c.b.c(CoroutineUtils.getApplication(applicationContextModule), createViewModelKeys(),
            new SavedStateHandleHolder(), createViewModelFactories(), Collections.<i0.b>emptySet());
      }

      /**
       * Activities get the same AppOpenAdManager and InAppBillingManager objects as fragments and
       * view models, since all of them come from application-level holders.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.appOpenAdManager = getAdManager();
        mainActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public void injectStartActivity(StartActivity startActivity) {
        startActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
        deepLinkActivity.inAppBillingManager = getInAppBillingManager();
      }

      @Override
      public w0.a.a.c.a.c e() {
        return new FragmentComponentBuilder();
      }

      /**
       * The result is a single-element set built from the host activity and its launch extras.
       */
      public final Set<i0.b> createViewModelFactories() {
        Activity activity = this.activity;
        Application application = CoroutineUtils.getApplication(applicationContextModule);
        Map map = Collections.emptyMap();
        // The activity must be a ComponentActivity; any other Activity fails this cast with
        // ClassCastException.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity without an intent gives null extras rather than an exception.
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        e0 savedStateFactory = new e0(application, componentActivity, extras);
        return Collections.singleton(new v0.o.a.a(componentActivity, extras, savedStateFactory, map));
      }

      /**
       * These names must stay in step with the keys put in ViewModelComponent.a and with the
       * SwitchingProvider ids, so adding a view model means touching all three places. The initial
       * capacity of 23 equals the number of names.
       */
      public final Set<String> createViewModelKeys() {
        List<String> builder = new ArrayList<String>(23);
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
        builder.add("com.zenranor.id.sticker.module.store_pack_list.TelroRiaListViewModel");
        builder.add("com.zenranor.id.sticker.module.store.StoreViewModel");
        // Duplicate names would collapse in the HashSet. With 23 distinct names, the empty and
        // singleton branches are never taken here.
        return builder.isEmpty() ? Collections.emptySet()
            : builder.size() == 1 ? Collections.singleton(builder.get(0))
            : Collections.unmodifiableSet(new HashSet<>(builder));
      }

      public final class FragmentComponentBuilder implements w0.a.a.c.a.c {

        public Fragment fragment;
      }

      public final class FragmentComponent extends FragmentC {

        public final Fragment fragment;

        public FragmentComponent(Fragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public w0.a.a.c.b.c a() {
          Application application = CoroutineUtils.getApplication(applicationContextModule);
          Set<String> viewModelKeys = createViewModelKeys();
          ActivityComponent activityComponent = ActivityComponent.this;
          // A new SavedStateHandleHolder is created on every call, on the retained component that
          // owns the host activity.
          SavedStateHandleHolder savedStateHandleHolder =
              activityComponent.getActivityRetainedComponent().new SavedStateHandleHolder();
          // The activity factories are rebuilt on every call from the host activity's current
          // intent extras.
          Set<i0.b> activityFactories = activityComponent.createViewModelFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = CoroutineUtils.getApplication(applicationContextModule);
          Map map = Collections.emptyMap();
          // getArguments() is null for a fragment created without arguments, and that null is
          // passed on unchanged.
          Bundle arguments = fragment.getArguments();
          e0 savedStateFactory = new e0(fragmentApplication, fragment, arguments);
          Set fragmentFactories = Collections.singleton(new v0.o.a.a(fragment, arguments, savedStateFactory, map));
          return new w0.a.a.c.b.c(application, viewModelKeys, savedStateHandleHolder, activityFactories,
              fragmentFactories);
        }

        /**
         * Every fragment injection assigns the one application-wide AppOpenAdManager; no fragment
         * gets its own.
         */
        @Override
        public void injectCreatedPackListFragment(CreatedPackListFragment createdPackListFragment) {
          createdPackListFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectAboutFragment(AboutFragment aboutFragment) {
          aboutFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerDetailFragment(StickerDetailFragment stickerDetailFragment) {
          stickerDetailFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerListFragment(StickerListFragment stickerListFragment) {
          stickerListFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerPackFragment(StickerPackFragment stickerPackFragment) {
          stickerPackFragment.appOpenAdManager = getAdManager();
          getInAppBillingManager();
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
          mainFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerManagerFragment(StickerManagerFragment stickerManagerFragment) {
          stickerManagerFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectAddEmojiDialogFragment(AddEmojiDialogFragment addEmojiDialogFragment) {
          addEmojiDialogFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerPagerFragment(StickerPagerFragment stickerPagerFragment) {
          stickerPagerFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectTelroRiaListFragment(TelroRiaListFragment telroRiaListFragment) {
          telroRiaListFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStartFragment(StartFragment startFragment) {
          startFragment.appOpenAdManager = getAdManager();
        }

        /**
         * Besides the ad manager, MineFragment receives the shared InAppBillingManager in its
         * billingManager field.
         */
        @Override
        public void injectMineFragment(MineFragment mineFragment) {
          mineFragment.appOpenAdManager = getAdManager();
          mineFragment.billingManager = getInAppBillingManager();
        }

        /**
         * StoreFragment receives the same shared InAppBillingManager as the activities.
         */
        @Override
        public void injectStoreFragment(StoreFragment storeFragment) {
          storeFragment.appOpenAdManager = getAdManager();
          storeFragment.inAppBillingManager = getInAppBillingManager();
        }

        @Override
        public void injectAddEmojiDialog(AddEmojiDialog addEmojiDialog) {
          addEmojiDialog.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectEditStickerPackFragment(EditStickerPackFragment editStickerPackFragment) {
          editStickerPackFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectDownloadedPackListFragment(DownloadedPackListFragment downloadedPackListFragment) {
          downloadedPackListFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectArticleFragment(ArticleFragment articleFragment) {
          articleFragment.appOpenAdManager = getAdManager();
        }

        @Override
        public void injectStickerFragment(StickerFragment stickerFragment) {
          stickerFragment.appOpenAdManager = getAdManager();
        }
      }

      final ActivityRetainedComponent getActivityRetainedComponent() {
        return ActivityRetainedComponent.this;
      }
    }

    public final class ViewModelComponent extends ViewModelC {

      public volatile z0.a.a<AdViewModel> adViewModelProvider;

      public volatile z0.a.a<AddEmojiViewModel> addEmojiViewModelProvider;

      public volatile z0.a.a<ArticleViewModel> articleViewModelProvider;

      public volatile z0.a.a<CreatedPackListViewModel> createdPackListViewModelProvider;

      public volatile z0.a.a<DownloadStickerPackViewModel> downloadStickerPackViewModelProvider;

      public volatile z0.a.a<DownloadedPackListViewModel> downloadedPackListViewModelProvider;

      public volatile z0.a.a<EditImageViewModel> editImageViewModelProvider;

      public volatile z0.a.a<EditStickerPackViewModel> editStickerPackViewModelProvider;

      public volatile z0.a.a<MainViewModel> mainViewModelProvider;

      public volatile z0.a.a<PremiumViewModel> premiumViewModelProvider;

      public volatile z0.a.a<RateAppViewModel> rateAppViewModelProvider;

      public volatile z0.a.a<ReportViewModel> reportViewModelProvider;

      public volatile z0.a.a<SearchStickerViewModel> searchStickerViewModelProvider;

      public volatile z0.a.a<SearchViewModel> searchViewModelProvider;

      public volatile z0.a.a<StartViewModel> startViewModelProvider;

      public volatile z0.a.a<StickerDetailViewModel> stickerDetailViewModelProvider;

      public volatile z0.a.a<StickerListViewModel> stickerListViewModelProvider;

      public volatile z0.a.a<StickerManagerViewModel> stickerManagerViewModelProvider;

      public volatile z0.a.a<StickerPackViewModel> stickerPackViewModelProvider;

      public volatile z0.a.a<StickerPagerViewModel> stickerPagerViewModelProvider;

      public volatile z0.a.a<StickerViewModel> stickerViewModelProvider;

      public volatile z0.a.a<TelroRiaListViewModel> telroRiaListViewModelProvider;

      public volatile z0.a.a<StoreViewModel> storeViewModelProvider;

      public ViewModelComponent(v0.r.d0 savedStateHandle) {
      }

      /**
       * One provider class serves all 23 view models. get() switches on id and builds a new view
       * model on every call, taking its dependencies from the application component. The unchecked
       * cast holds only while each field is created with the id whose case builds its type
       * parameter.
       */
      public final class SwitchingProvider<T> implements z0.a.a<T> {

        // Index of the view model, in the order of the map built below.
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          switch (id) {
            case 0: {
              return (T) new AdViewModel(getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getReportRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository());
            }

            case 1: {
              return (T) new AddEmojiViewModel(AppComponent.provideAdLocalDataSource(getActivityRetainedComponent().getAppComponent()));
            }

            case 2: {
              return (T) new ArticleViewModel(getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository());
            }

            case 3: {
              // This combines shared singletons with a new StickerPackDataHelper, which comes from
              // the uncached getStickerDaoAccess.
              return (T) new CreatedPackListViewModel(getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getAdRepository());
            }

            case 4: {
              return (T) new DownloadStickerPackViewModel(getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 5: {
              return (T) new DownloadedPackListViewModel(getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 6: {
              return (T) new EditImageViewModel(AppComponent.provideAdLocalDataSource(getActivityRetainedComponent().getAppComponent()));
            }

            case 7: {
              // Every case that calls getStickerDaoAccess or provideStickerListRepository gets the
              // helper fresh or the cached repository respectively. Only the former is new per
              // view model.
              return (T) new EditStickerPackViewModel(AppComponent.provideStickerPackRepositoryCompat(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository());
            }

            case 8: {
              return (T) new MainViewModel(getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getAdManager(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 9: {
              return (T) new PremiumViewModel(getActivityRetainedComponent().getAppComponent().getInAppBillingManager(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository());
            }

            case 10: {
              return (T) new RateAppViewModel(getActivityRetainedComponent().getAppComponent().getStickerLocalRepository());
            }

            case 11: {
              return (T) new ReportViewModel(getActivityRetainedComponent().getAppComponent().getReportRepository());
            }

            case 12: {
              return (T) new SearchStickerViewModel(AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 13: {
              return (T) new SearchViewModel(AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 14: {
              return (T) new StartViewModel(getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getReportRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 15: {
              return (T) new StickerDetailViewModel(AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 16: {
              return (T) new StickerListViewModel(AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 17: {
              return (T) new StickerManagerViewModel(AppComponent.provideStickerPackRepositoryCompat(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 18: {
              return (T) new StickerPackViewModel(AppComponent.provideStickerPackRepositoryCompat(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository());
            }

            case 19: {
              return (T) new StickerPagerViewModel(AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerLocalRepository(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 20: {
              return (T) new StickerViewModel(AppComponent.provideStickerPackRepositoryCompat(getActivityRetainedComponent().getAppComponent()), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), AppComponent.provideStickerListRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()));
            }

            case 21: {
              return (T) new TelroRiaListViewModel(getActivityRetainedComponent().getAppComponent().getStickerLocalDataSource(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), AppComponent.provideRemoteConfigDataSource(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getStickerDaoAccess(), getActivityRetainedComponent().getAppComponent().getAdRepository(), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            case 22: {
              return (T) new StoreViewModel(getActivityRetainedComponent().getAppComponent().getAdRepository(), AppComponent.provideStickerPackRepository(getActivityRetainedComponent().getAppComponent()), getActivityRetainedComponent().getAppComponent().getRemoteConfigRepository(), getActivityRetainedComponent().getAppComponent().getInAppBillingManager());
            }

            // Any id outside 0 to 22 throws AssertionError carrying the id.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Providers are created lazily and kept in volatile fields without a lock. Two threads
       * racing here can each create one, and the later write wins. Both carry the same id, so
       * either builds the same view model type.
       */
      @Override
      public Map<String, z0.a.a<g0>> a() {
        w0.b.b mapBuilder = new w0.b.b<>(23);
        z0.a.a adViewModelProvider = this.adViewModelProvider;
        if (adViewModelProvider == null) {
          adViewModelProvider = new SwitchingProvider<>(0);
          this.adViewModelProvider = adViewModelProvider;
        }
        // Map keys are fully qualified class names and must equal the strings in
        // createViewModelKeys. Each key is paired with the provider whose id builds that class.
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.AdViewModel", adViewModelProvider);
        z0.a.a addEmojiViewModelProvider = this.addEmojiViewModelProvider;
        if (addEmojiViewModelProvider == null) {
          addEmojiViewModelProvider = new SwitchingProvider<>(1);
          this.addEmojiViewModelProvider = addEmojiViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.AddEmojiViewModel", addEmojiViewModelProvider);
        z0.a.a articleViewModelProvider = this.articleViewModelProvider;
        if (articleViewModelProvider == null) {
          articleViewModelProvider = new SwitchingProvider<>(2);
          this.articleViewModelProvider = articleViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.article.ArticleViewModel", articleViewModelProvider);
        z0.a.a createdPackListViewModelProvider = this.createdPackListViewModelProvider;
        if (createdPackListViewModelProvider == null) {
          createdPackListViewModelProvider = new SwitchingProvider<>(3);
          this.createdPackListViewModelProvider = createdPackListViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel", createdPackListViewModelProvider);
        z0.a.a downloadStickerPackViewModelProvider = this.downloadStickerPackViewModelProvider;
        if (downloadStickerPackViewModelProvider == null) {
          downloadStickerPackViewModelProvider = new SwitchingProvider<>(4);
          this.downloadStickerPackViewModelProvider = downloadStickerPackViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel", downloadStickerPackViewModelProvider);
        z0.a.a downloadedPackListViewModelProvider = this.downloadedPackListViewModelProvider;
        if (downloadedPackListViewModelProvider == null) {
          downloadedPackListViewModelProvider = new SwitchingProvider<>(5);
          this.downloadedPackListViewModelProvider = downloadedPackListViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListViewModel", downloadedPackListViewModelProvider);
        z0.a.a editImageViewModelProvider = this.editImageViewModelProvider;
        if (editImageViewModelProvider == null) {
          editImageViewModelProvider = new SwitchingProvider<>(6);
          this.editImageViewModelProvider = editImageViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.EditImageViewModel", editImageViewModelProvider);
        z0.a.a editStickerPackViewModelProvider = this.editStickerPackViewModelProvider;
        if (editStickerPackViewModelProvider == null) {
          editStickerPackViewModelProvider = new SwitchingProvider<>(7);
          this.editStickerPackViewModelProvider = editStickerPackViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel", editStickerPackViewModelProvider);
        z0.a.a mainViewModelProvider = this.mainViewModelProvider;
        if (mainViewModelProvider == null) {
          mainViewModelProvider = new SwitchingProvider<>(8);
          this.mainViewModelProvider = mainViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.main.MainViewModel", mainViewModelProvider);
        z0.a.a premiumViewModelProvider = this.premiumViewModelProvider;
        if (premiumViewModelProvider == null) {
          premiumViewModelProvider = new SwitchingProvider<>(9);
          this.premiumViewModelProvider = premiumViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.PremiumViewModel", premiumViewModelProvider);
        z0.a.a rateAppViewModelProvider = this.rateAppViewModelProvider;
        if (rateAppViewModelProvider == null) {
          rateAppViewModelProvider = new SwitchingProvider<>(10);
          this.rateAppViewModelProvider = rateAppViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.RateAppViewModel", rateAppViewModelProvider);
        z0.a.a reportViewModelProvider = this.reportViewModelProvider;
        if (reportViewModelProvider == null) {
          reportViewModelProvider = new SwitchingProvider<>(11);
          this.reportViewModelProvider = reportViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.common.ReportViewModel", reportViewModelProvider);
        z0.a.a searchStickerViewModelProvider = this.searchStickerViewModelProvider;
        if (searchStickerViewModelProvider == null) {
          searchStickerViewModelProvider = new SwitchingProvider<>(12);
          this.searchStickerViewModelProvider = searchStickerViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker.SearchStickerViewModel", searchStickerViewModelProvider);
        z0.a.a searchViewModelProvider = this.searchViewModelProvider;
        if (searchViewModelProvider == null) {
          searchViewModelProvider = new SwitchingProvider<>(13);
          this.searchViewModelProvider = searchViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.search.SearchViewModel", searchViewModelProvider);
        z0.a.a startViewModelProvider = this.startViewModelProvider;
        if (startViewModelProvider == null) {
          startViewModelProvider = new SwitchingProvider<>(14);
          this.startViewModelProvider = startViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.start.StartViewModel", startViewModelProvider);
        z0.a.a stickerDetailViewModelProvider = this.stickerDetailViewModelProvider;
        if (stickerDetailViewModelProvider == null) {
          stickerDetailViewModelProvider = new SwitchingProvider<>(15);
          this.stickerDetailViewModelProvider = stickerDetailViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel", stickerDetailViewModelProvider);
        z0.a.a stickerListViewModelProvider = this.stickerListViewModelProvider;
        if (stickerListViewModelProvider == null) {
          stickerListViewModelProvider = new SwitchingProvider<>(16);
          this.stickerListViewModelProvider = stickerListViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_list.StickerListViewModel", stickerListViewModelProvider);
        z0.a.a stickerManagerViewModelProvider = this.stickerManagerViewModelProvider;
        if (stickerManagerViewModelProvider == null) {
          stickerManagerViewModelProvider = new SwitchingProvider<>(17);
          this.stickerManagerViewModelProvider = stickerManagerViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel", stickerManagerViewModelProvider);
        z0.a.a stickerPackViewModelProvider = this.stickerPackViewModelProvider;
        if (stickerPackViewModelProvider == null) {
          stickerPackViewModelProvider = new SwitchingProvider<>(18);
          this.stickerPackViewModelProvider = stickerPackViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel", stickerPackViewModelProvider);
        z0.a.a stickerPagerViewModelProvider = this.stickerPagerViewModelProvider;
        if (stickerPagerViewModelProvider == null) {
          stickerPagerViewModelProvider = new SwitchingProvider<>(19);
          this.stickerPagerViewModelProvider = stickerPagerViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker_detail.StickerPagerViewModel", stickerPagerViewModelProvider);
        z0.a.a stickerViewModelProvider = this.stickerViewModelProvider;
        if (stickerViewModelProvider == null) {
          stickerViewModelProvider = new SwitchingProvider<>(20);
          this.stickerViewModelProvider = stickerViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.sticker.StickerViewModel", stickerViewModelProvider);
        z0.a.a telroRiaListViewModelProvider = this.telroRiaListViewModelProvider;
        if (telroRiaListViewModelProvider == null) {
          telroRiaListViewModelProvider = new SwitchingProvider<>(21);
          this.telroRiaListViewModelProvider = telroRiaListViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.store_pack_list.TelroRiaListViewModel", telroRiaListViewModelProvider);
        z0.a.a storeViewModelProvider = this.storeViewModelProvider;
        if (storeViewModelProvider == null) {
          storeViewModelProvider = new SwitchingProvider<>(22);
          this.storeViewModelProvider = storeViewModelProvider;
        }
        mapBuilder.a.put("com.zenranor.id.sticker.module.store.StoreViewModel", storeViewModelProvider);
        // With 23 puts the map is never empty here, so callers always get an unmodifiable view.
        return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
      }

      final ActivityRetainedComponent getActivityRetainedComponent() {
        return ActivityRetainedComponent.this;
      }
    }

    public final class SavedStateHandleHolder implements w0.a.a.c.a.d {

      public v0.r.d0 savedStateHandle;
    }

    /**
     * SwitchingProvider reaches the application-level getters and static providers through this
     * method.
     */
    final AppComponent getAppComponent() {
      return AppComponent.this;
    }
  }
}
