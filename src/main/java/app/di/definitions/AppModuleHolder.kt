/*
 * Registers the app's Koin bindings, mapping each interface to the class that implements it. Most
 * entries are factories, so every injection builds a new object, while BrazeSession,
 * UserProfileStore and ProfileSourceAlt are singles shared for the life of the Koin container.
 * Constructor arguments come from get() calls, which Koin resolves against whatever bindings are
 * loaded. androidContext() and androidApplication() need Koin to have been started with an Android
 * context.
 */
package app.di.definitions

import android.content.Intent
import app.analytics4.BrazeManager
import app.analytics4.BrazeSession
import app.analytics4.BrazeSyncService
import app.analytics4.EventConfig
import app.analytics4.RudderEventTracker
import app.analytics4.SetupUserServiceImpl
import app.analytics4.UserAttributesServiceImpl
import app.analytics4.UserProfileStore
import app.auth.AuthApi
import app.cache.CacheService
import app.cache.CacheSource
import app.config.ApiClient
import crash.CrashReporter
import app.events.EventStore
import app.logging.AppLogger
import app.logging.service.LogService
import app.lookup.ValueProvider
import com.google.firebase.installations.FirebaseInstallationsApi
import app.notifications2.FirebaseTokenProvider
import app.notifications2.TokenService
import app.profile.ProfileSource
import app.profile.ProfileSourceAlt
import com.google.firebase.FirebaseApp
import app.services.ServiceHolder
import app.session.Interceptor
import app.session.StringCodec
import app.session.TrackerSource
import app.text2.TextSupplier
import client.ClientCallbacks
import client.SuspendableAction
import com.google.firebase.messaging.FirebaseMessaging
import flags.FeatureToggle
import integration.AnalyticsService
import integration.Base64ImageEncoder
import integration.IntegratedServicesLoader
import integration.LinkLauncher
import integration.SubscriptionGroupLoader
import assets.AssetReader
import display.ScreenSizeProvider
import imaging.ImageProcessor
import platform.Base64Encoder
import platform.FileSource
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import launcher.IntentLauncher

object AppModuleHolder {

    /**
     * Definitions are resolved only when something asks for them, so declaration order does not
     * matter and a missing dependency fails at injection time, not here.
     */
    val appModule = module {
        // Each injection builds a fresh encoder with its own helper objects.
        factory<StringCodec> { Base64ImageEncoder(Base64Encoder(), ImageProcessor(), FileSource(), ScreenSizeProvider(androidContext())) }
        factory<AppLogger> { LogService() }
        factory<AuthApi> { EventStore(context = androidContext()) }
        factory<CacheSource> { CacheService(context = androidContext()) }
        factory<TextSupplier> { FirebaseTokenProvider(messaging = get()) }
        factory<FeatureToggle> { TokenService(context = androidContext()) }
        factory<ValueProvider> { IntegratedServicesLoader(context = androidContext(), gson = get(), assetReader = AssetReader()) }
        factory<Interceptor> { AnalyticsService(moduleService = get()) }
        // FirebaseApp.getInstance() throws IllegalStateException if the default Firebase app has
        // not been initialized yet.
        factory<FirebaseInstallationsApi> {
            val registry = FirebaseApp.getInstance()
            // FirebaseApp.get checks that the app is still active before it reads its components.
            // The cast throws if the lookup returns null or some other type.
            registry.get(FirebaseInstallationsApi::class.java) as FirebaseInstallationsApi
        }
        // Although this is a factory, getInstance() hands back Firebase's default instance.
        factory<FirebaseMessaging> { FirebaseMessaging.getInstance() }
        factory<CrashReporter> { CrashReporter.get() }

        // A single, so the same BrazeManager reaches every consumer, including
        // SetupUserServiceImpl through brazeSession.
        single<BrazeSession> { BrazeManager(application = androidApplication(), braze = get()) }
        factory<ProfileSource> { BrazeSyncService(braze = get(), eventConfig = get()) }
        factory<EventConfig> { EventConfig() }

        // A single, so RudderEventTracker and any other consumer share one store.
        single<UserProfileStore> { UserProfileStore() }

        single<ProfileSourceAlt> { RudderEventTracker(appStateSource = get(), clock = get(), userProfileStore = get()) }

        // customerIdPrefix is read from ApiClient each time this factory runs; ApiClient is not
        // bound here, so the lookup throws unless another loaded module provides it.
        factory<SuspendableAction> { SetupUserServiceImpl(activityDataSource = get(), attributesRepository = get(), brazeSession = get(), customerIdPrefix = get<ApiClient>().customerIdPrefix) }
        factory<ClientCallbacks> { UserAttributesServiceImpl(braze = get()) }
        factory<TrackerSource> { SubscriptionGroupLoader(context = androidContext(), gson = get()) }
        // Each LinkLauncher gets its own empty Intent.
        factory<LinkLauncher> { LinkLauncher(navigator = get(), uriValidator = get(), intent = Intent()) }
        // The activity starter that LinkLauncher, the dialogs and the e-mail confirmation hook use.
        factory { IntentLauncher() }
        // The CrashReporter comes from the CrashReporter.get() binding above.
        factory<ServiceHolder> { ServiceHolder(crashReporter = get()) }
    }
}
