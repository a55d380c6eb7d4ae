/*
 * Sets up the process when it starts: Firebase, the Koin dependency graph, the logger, an
 * encrypted Realm database, three broadcast receivers, a background session object, a startup
 * tracker and the crash and analytics collection flags, in that order inside onCreate. The
 * injected fields are resolved lazily through Koin, so startKoin has to run before any of them is
 * read. Each later step reads one of them. A process-wide lifecycle observer sends an in-process
 * broadcast each time the app comes to the foreground. moduleList holds the Koin modules in one
 * fixed order.
 */
package jaja.co.uk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics4.BrazeSession
import app.authorization.AuthorizationTracker
import app.auth.di.authModule
import app.balancetransfer.di.BalanceTransferModule
import app.card.di.CardModules
import app.cardholder.di.module as cardholderModule
import app.chat.di.chatModule as chatSupportModule
import app.chat.factories.module as chatNotificationModule
import app.chat.factories2.ChatModules
import app.di.account.AccountModule
import app.di.core.CacheModule
import app.di.definitions.AppModuleHolder
import app.di.factories.FactoryModule as HolderFactoryModule
import app.di.factory.FactoryModule
import app.di.googlepay.DiModule
import app.di.modules.featureModule as resultFeatureModule
import app.di.modules.secondFeatureModule
import app.di.modules2.ServiceModule
import app.di.modules4.AppModule as ValidatorModule
import app.di.modules5.StatementModule
import app.di.orders.ServiceModule as DownloadServiceModule
import app.di.payments.PaymentsModules
import app.di.payments2.PaymentModule
import app.di.presenters.PresenterModule
import app.di.repayment.RepaymentModules
import app.di.repository.module as repositoryModule
import app.di.storage.RemoteStorageModule
import app.di.storage.StorageModule
import app.di.sync.SyncModule
import app.di.viewmodel.AppModules as EditEmailModules
import app.di.viewmodel3.ViewModelModule as SyncViewModelModule
import app.di.viewmodels.appModule as amountOptionViewModels
import app.di10.appModule as mapperModule
import app.di11.CoreModule
import app.di11.FeatureModule
import app.di12.appModule as sessionModule
import app.di14.DiModules
import app.di15.RepositoryModule as NavigationModule
import app.di15.ViewModelModule as HomeModule
import app.di18.DatabaseModules
import app.di19.PaymentsModule
import app.di20.ModuleHolder
import app.di22.AppModules as PreferencesModules
import app.di23.KoinConfigurator
import app.di24.AppModule as ParamModule
import app.di25.AppModule as FeedbackModule
import app.di26.AppModule as RecentSearchModule
import app.di28.InjectionModules
import app.di29.appModule as apiModule
import app.di29.coreModule as networkModule
import app.di29.dataModule
import settings.SettingsModule
import app.di29.retrofitModule
import app.di3.AppModule as AccountRepositoryModule
import app.di30.appModule as dataSourceModule
import app.di31.ServiceModules
import app.di32.AppModule as TutorialModule
import app.di4.AppModules as CommonModule
import app.di5.CoreModuleHolder
import app.di5.SecondaryModuleHolder
import app.di6.CvvModule
import app.di7.APP_MODULE
import app.di8.AppModules as NotificationsModules
import app.di9.DependencyModules as CardModule
import app.directdebit.di.directDebitModule
import app.discover.di.DiscoverModuleHolder
import app.faq.viewmodel.FaqModuleHolder
import app.injection2.exportModule
import app.liveChat.di.LiveChatModule
import app.livechat.factories.module as chatModule
import app.messaging2.ActionMessageReceiver
import app.network.ConnectivityReceiver
import app.payment3.PaymentModules
import app.timeline.di.TimelineModule
import app.transaction.di.transactionModule
import app.viewmodel.ViewModelModule
import app.viewmodel.factories.viewModelModule as alertsModule
import app.viewmodel.factories2.viewModelModule as transactionAuthorizationModule
import app.viewmodel.modules.AppModules as MainModules
import balancetransfer.di.BalanceTransferModule as BalanceTransferViewModels
import card.di.module as cardModuleHolder
import cashback.cashbackModule
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.RealmMigrations
import config.HttpClientFactory
import device.di.deviceModule
import di.AppModules as RepositoryModules
import di.checkout.CheckoutModule
import di.search2.SearchModules
import di.viewmodels.ViewModelModules as RepositoryViewModelModule
import di3.ServiceModules as ConsentModule
import di4.licensesModule
import di5.SuggestionModule
import di6.module as walletModule
import di7.AppModule as SplashModule
import di8.SearchModule
import googlepay2.GooglePayModule
import injection.clientModule
import injection2.AppModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import jaja.co.uk.util.logging.Logger
import java.security.SecureRandom
import koinModules.DependencyModules
import modules.factoryModule
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import phoneedit.di.phoneEditModule
import phoneverification.PhoneVerificationModules
import prinerix.prineRix
import security.securityModule
import session.ProfileHolder
import smartsearch.di.SmartSearchModule
import app.di.AppModules as DocumentModules
import app.di.module.AppModules as RepaymentServiceModules
import app.di.modules3.AppModules as SessionRepositoryModules
import app.di.viewmodel2.module as viewModelModule2
import app.di13.appModule as moduleInitializerModule
import app.di16.appModule as componentModule
import app.di21.appModule as definitionModule
import app.injection.ViewModelModules as InjectionViewModelModules
import app.injection2.viewModelModule as injectionViewModelModule
import app.viewmodels2.ViewModelModules as ViewModelModules2
import di.viewmodels2.AppModules as ViewModelAppModules
import di2.AppModules as RegistrationModules
import di.search.SearchModule as AccountSearchModule
import app.profile.ProfileSourceAlt
import app.services.ServiceHolder

class JajaApplication : Application() {

    /**
     * Each by inject() is resolved on first read, not at construction. Reading one before
     * startKoin in onCreate fails, because no Koin context exists yet.
     */
    private val connectivityReceiver: ConnectivityReceiver by inject()
    private val pendingActionsReceiver: ActionMessageReceiver by inject()
    private val screenOffHandler: AuthorizationTracker by inject()
    private val startupTracker: ProfileSourceAlt by inject()
    private val encryptionKeyManager: ProfileHolder by inject()
    private val logConsumer: ServiceHolder by inject()
    private val backgroundWorker: BrazeSession by inject()
    /**
     * Read only from AppLifecycleObserver.onDestroy.
     */
    private val liveChatController: LiveChatWebBridge by inject()

    /**
     * Inner, so it can reach the injected screenOffHandler. It is registered at runtime in
     * onCreate, because screen-off is delivered only to receivers registered in code.
     */
    inner class ScreenOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter already limits delivery to this action. The check also ignores any other
            // intent that reaches this receiver.
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                screenOffHandler.onScreenOff()
            }
        }
    }

    /**
     * Only onStart and onDestroy do anything. The other callbacks are empty overrides.
     */
    inner class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        /**
         * ProcessLifecycleOwner dispatches this when the first activity starts after none were
         * started, not once per activity. Its stop event is delayed, so a configuration change
         * does not cause a second broadcast.
         */
        override fun onStart(owner: LifecycleOwner) {
            // Ask for an authorization check whenever the app comes to the foreground
            val intent = Intent("check_new_authorization")
            // LocalBroadcastManager delivers only to receivers registered with the same manager in
            // this process. If none listens for this action, the intent is dropped.
            LocalBroadcastManager.getInstance(this@JajaApplication).sendBroadcast(intent)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            liveChatController.destroy()
        }
    }

    /**
     * One instance is created with the application and added to the process lifecycle at the end
     * of onCreate.
     */
    val lifecycleObserver = AppLifecycleObserver()

    /**
     * The order matters. Koin must start before any injected field is read. initRealm must run
     * after Koin, because it reads encryptionKeyManager. The observer is added last, so no
     * foreground broadcast can arrive before the receivers are registered.
     */
    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider does this before onCreate on a device; a host that starts no providers
        // first (Robolectric) needs it here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        // The first injected field read comes right after this, so no lazy field can resolve
        // before the Koin context exists.
        startKoin(KoinConfigurator(this))

        // Initialize Logger with LogConsumer
        val logConsumer = this.logConsumer
        // The same ServiceHolder supplies the class Logger should skip and also serves as a
        // consumer.
        Logger.ignoredClasses.add(logConsumer.ignoredClass)
        Logger.logConsumers.add(logConsumer)

        // Runs before any receiver is registered and before the lifecycle observer is added, so
        // the default Realm configuration is already set when they first run.
        initRealm()
        // Apps targeting Android 7 or later no longer get this action through the manifest. A
        // receiver registered on the Application context does get it, and stays registered for the
        // life of the process.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
        // onCreate runs once per process, so exactly one ScreenOffReceiver is registered.
        registerReceiver(ScreenOffReceiver(), IntentFilter(Intent.ACTION_SCREEN_OFF))
        // Unlike the two receivers above, which hear system broadcasts, this one hears only
        // intents sent through LocalBroadcastManager inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            pendingActionsReceiver,
            IntentFilter("check_pending_actions")
        )
        // configure() runs before start() on the same injected object.
        backgroundWorker.apply { configure(); start() }
        startupTracker.initialize(this)
        // Runs after FirebaseApp.initializeApp, so the default Firebase app exists when
        // Crashlytics and Analytics are fetched.
        enableCrashlytics()

        // A newly added observer is brought up to the lifecycle's current state, so the empty
        // onCreate fires at once. onStart follows when the first activity starts.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            lifecycleObserver
        )
    }

    /**
     * Built while the Application is constructed, so it is complete before onCreate runs. The
     * groups are appended in order, so RemoteStorageModule.module is the first entry and
     * DatabaseModules.DatabaseModule the last. Moving a module changes which binding wins wherever
     * two modules bind the same type.
     */
    val moduleList = buildList {
        addAll(
            listOf(
                // RemoteStorageModule's no-op MainActivityHook comes first, so StorageModule's
                // e-mail confirmation check is the binding that wins.
                RemoteStorageModule.module,
                StorageModule.module,
                StatementModule.statementModule,
                FeatureModule.module,
                repositoryModule,
                exportModule,
                cashbackModule,
                NotificationsModules.appModule
            )
        )

        addAll(
            listOf(
                sessionModule,
                DependencyModules.module,
                MainModules.appModule
            )
        )

        addAll(
            listOf(
                AppModule.appModule,
                authModule
            )
        )

        addAll(
            listOf(
                networkModule,
                ServiceModules.module,
                HomeModule,
                chatModule,
                SearchModule.module,
                AccountSearchModule,
                FactoryModule.module,
                HolderFactoryModule,
                factoryModule,
                CacheModule.module,
                CvvModule.cvvModule,
                chatNotificationModule,
                ModuleHolder.appModule,
                mapperModule,
                InjectionModules.injectionModule,
                SyncModule.module,
                PresenterModule,
                RegistrationModules.appModule,
                PaymentModule.module,
                ServiceModule,
                DownloadServiceModule,
                PhoneVerificationModules.phoneVerificationModule,
                DocumentModules.appModule,
                apiModule,
                ChatModules.chatModule,
                SearchModules.searchModule,
                securityModule,
                ViewModelModule.module,
                SyncViewModelModule.module,
                chatSupportModule,
                AccountModule,
                PaymentsModule,
                CommonModule.commonModule,
                dataSourceModule,
                NavigationModule,
                PaymentModules.module,
                licensesModule
            )
        )

        addAll(
            listOf(
                CoreModuleHolder.module,
                SecondaryModuleHolder.module,
                cardModuleHolder,
                prineRix,
                CoreModule.module,
                AppModuleHolder.appModule,
                SplashModule.appModule,
                RepositoryViewModelModule.viewModelModule,
                RepositoryModules.appModule,
                AccountRepositoryModule.module,
                RepaymentServiceModules.appModule,
                SessionRepositoryModules.appModule,
                RepaymentModules.repaymentModule,
                ParamModule.appModule,
                transactionModule,
                phoneEditModule,
                EditEmailModules.appModule,
                cardholderModule,
                PaymentsModules.paymentsModule,
                CardModule,
                alertsModule,
                transactionAuthorizationModule,
                ConsentModule.module,
                CardModules.cardModule,
                DiscoverModuleHolder.discoverModule,
                DiModule,
                walletModule,
                TutorialModule.module,
                BalanceTransferModule.module,
                BalanceTransferViewModels,
                FeedbackModule,
                SmartSearchModule.smartSearchModule,
                PreferencesModules.appModule,
                DiModules.module,
                FaqModuleHolder.faqModule,
                ValidatorModule.appModule,
                RecentSearchModule.appModule,
                CheckoutModule,
                LiveChatModule.appModule,
                directDebitModule,
                resultFeatureModule,
                secondFeatureModule,
                GooglePayModule.module,
                deviceModule,
                TimelineModule.timelineModule,
                SuggestionModule.suggestionModule,
                InjectionViewModelModules.viewModelModule,
                injectionViewModelModule,
                ViewModelModules2.viewModelModule,
                ViewModelAppModules.appModule,
                amountOptionViewModels,
                viewModelModule2,
                moduleInitializerModule,
                componentModule,
                definitionModule
            )
        )

        addAll(
            listOf(
                dataModule,
                SettingsModule.module,
                retrofitModule,
                clientModule,
                APP_MODULE,
                DatabaseModules.DatabaseModule
            )
        )
    }


    private fun enableCrashlytics() {
        // Passing true turns collection on explicitly, regardless of any default set elsewhere.
        // Its settings and reports go to Firebase's own hosts, which no setting points elsewhere: with
        // the app pointed at a local back end it stays off, as the manifest starts it.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(System.getProperty(HttpClientFactory.BACKEND_PROPERTY) == null)
        // Analytics uses the same test as Crashlytics. For example, with the property unset,
        // getProperty returns null and both calls receive true. With any value set, both receive
        // false.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(System.getProperty(HttpClientFactory.BACKEND_PROPERTY) == null)
    }

    /**
     * Reuses the saved database key, or creates and saves one if none exists. It then sets the
     * default configuration and opens the file once, so key or schema problems surface at startup.
     */
    private fun initRealm() {
        val encryptionManager = encryptionKeyManager

        // Initialize Realm
        Realm.init(this)

        // Create configuration
        val configBuilder = RealmConfiguration.Builder()

        // Get or create encryption key
        val tokenStore = encryptionManager.profile.service
        // A null result means no key has been saved yet, and a new one is generated below.
        val encryptionKey = tokenStore.get()

        // Realm requires a 64-byte key. That length encodes to 88 Base64 characters: 22 groups of
        // four, including padding. NO_WRAP keeps the string on one line, and decoding with the
        // same flag returns the same 64 bytes.
        val keyBytes = if (encryptionKey == null) {
            // Generate new key if not exists
            val newKey = ByteArray(64)
            SecureRandom().nextBytes(newKey)
            // The key is saved before the database is opened, so the next launch reads the same
            // key back and can open the file.
            tokenStore.saveRealmKey(Base64.encodeToString(newKey, Base64.NO_WRAP))
            newKey
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input. That exception is
            // not caught here and leaves onCreate.
            Base64.decode(encryptionKey, Base64.NO_WRAP)
        }

        // Realm's builder throws IllegalArgumentException unless the array is exactly 64 bytes. A
        // saved value that decodes to another length stops startup here.
        configBuilder.encryptionKey(keyBytes)
        // A file at a lower schema version is passed through RealmMigrations when it is opened. A
        // change to the stored model needs this number raised and a matching migration step.
        configBuilder.schemaVersion(11L)
        configBuilder.migration(RealmMigrations())

        val config = configBuilder.build()
        // Every later Realm.getDefaultInstance call uses this configuration, including this key,
        // so this must run before any such call.
        Realm.setDefaultConfiguration(config)

        // Open the default Realm once; delete its file if it cannot be opened or needs a migration
        try {
            // use closes the instance straight away. Only RealmFileException and
            // RealmMigrationNeededException are caught. Any other failure while opening propagates
            // out of onCreate.
            Realm.getDefaultInstance().use { }
        } catch (e: RealmFileException) {
            e.printStackTrace()
            // Deletes the database file, and everything stored in it is lost. The saved key is
            // kept, so the next getDefaultInstance creates an empty file encrypted with that same
            // key.
            Realm.deleteRealm(config)
        } catch (e: RealmMigrationNeededException) {
            e.printStackTrace()
            // Handled the same way as a file error. The data is dropped, and the app starts with
            // an empty database at schema version 11.
            Realm.deleteRealm(config)
        }
    }
}
