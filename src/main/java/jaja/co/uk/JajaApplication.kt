package jaja.co.uk

import app.di.account.AccountModule
import alerts.AlertsModule
import app.analytics4.BrazeSession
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
import api.ApiModule
import app.AppModule
import appconfig.AppConfigModule
import applications.ApplicationsModule
import app.di.definitions.AppModuleHolder
import app.auth.di.AuthModule
import app.authorization.AuthorizationTracker
import autopay.AutoPayModule
import balancetransfer.BalanceTransferModule
import banking.BankingModule
import app.di.payments.PaymentsModules
import biometrics.BiometricsModule
import app.di14.DiModules
import budget.BudgetModule
import builders.BuilderModule
import app.di.core.CacheModule
import card.CardModule
import app.card.di.CardModules
import app.cardholder.di.CardholderModules
import cardpayments.StripeModule
import card.di.CardModuleHolder
import cashback.CashbackModule
import app.livechat.factories.ChatModule
import app.chat.factories.ChatNotificationModule
import chatsupport.ChatSupportModule
import di.checkout.CheckoutModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.c_2
import common.CommonModule
import config.ConfigModule
import app.network.ConnectivityReceiver
import consent.ConsentModule
import contact.ContactModule
import container.ContainerModule
import app.chat.factories2.ChatModules
import app.di5.CoreModuleHolder
import app.di5.SecondaryModuleHolder
import app.di6.CvvModule
import dashboard.DashboardModule
import app.di18.DatabaseModules
import datalayer.ApiClientModule
import datalayer.DataCoreModule
import app.di29.DataModule
import app.di29.RetrofitModule
import datasource.DataSourceModule
import datastore.RepositoryModules
import dependencies.DependencyModules
import devices.DevicesModule
import app.di23.KoinConfigurator
import directdebit.directDebitModule
import app.discover.di.DiscoverModuleHolder
import disputes.DisputesModule
import documents.DocumentsModule
import prinerix.PrineRix
import events.EventsModule
import app.injection2.ExportModules
import export.ExportViewModelModule
import factory.FactoryModule
import app.faq.viewmodel.FaqModuleHolder
import features.FeatureModule
import app.di.modules.SecondFeatureModule
import feedback.FeedbackModule
import app.di.flows.FlowModule
import help.HelpModule
import home.HomeModule
import hr.di.HrModule
import inbox.InboxModule
import app.di28.InjectionModules
import installments.InstallmentsModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import jaja.co.uk.util.logging.Logger
import java.security.SecureRandom
import jq.di.JqModule
import licenses.LicensesModule
import limits.LimitsModule
import app.liveChat.di.LiveChatModule
import loans.LoanModule
import localization.LocalizationModule
import logs.ServiceHolder
import main.MainModule
import mappers.MapperModule
import merchants.MerchantsModule
import messages.MessagesModule
import app.messaging2.ActionMessageReceiver
import googlepay2.GooglePayModule
import app.di20.ModuleHolder
import navigation.NavigationModule
import network.NetworkModule
import notifications.NotificationsModule
import offers.OffersModule
import onboarding.OnboardingModule
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import app.di.payments2.PaymentModule
import app.payment3.PaymentModules
import app.di19.PaymentsModule
import permissions.PermissionsModule
import phoneverification.PhoneVerificationModules
import pin.PinModule
import platform.CoreModule
import platform.PlatformModule
import preferences.PreferencesModule
import app.di.presenters.PresenterModule
import profile.ProfileModule
import promotions.PromotionsModule
import registration.RegistrationModule
import remote.RemoteServiceModule
import remoteconfig.RemoteConfigModule
import app.di.repayment.RepaymentModules
import repositories.RepositoryModule
import repositories.RepositoryViewModelModule
import rewards.RewardsModule
import screens.ScreensModule
import search.SearchModule
import di.search2.SearchModules
import security.SecurityModule
import service.ServiceModule
import services.ServiceModules
import servicing.ServicingModule
import session.ProfileHolder
import settings.SettingsModule
import shared.SharedDependencyModule
import smartsearch.di.SmartSearchModule
import spending.SpendingModule
import splash.SplashModule
import startup.ProfileSourceAlt
import statements.ReportModules
import app.di.modules5.StatementModule
import app.di.storage.RemoteStorageModule
import app.di.storage.StorageModule
import di5.SuggestionModule
import support.SupportModule
import app.di.sync.SyncModule
import timeline.timelineModule
import tracking.TrackingModule
import app.transaction.di.TransactionModule
import transfers.TransfersModule
import tutorial.TutorialModule
import usersession.SessionModule
import utility.UtilityModule
import viewmodels.ViewModelModule
import vouchers.VouchersModule
import wallet.WalletModule
import wiring.DiModule

class JajaApplication : Application() {

    /**
     * These delegates resolve lazily on first access, so none of them may be read before startKoin
     * runs in onCreate.
     */
    private val connectivityReceiver: ConnectivityReceiver by inject()
    private val pendingActionsReceiver: ActionMessageReceiver by inject()
    private val screenOffHandler: AuthorizationTracker by inject()
    private val startupTracker: ProfileSourceAlt by inject()
    private val encryptionKeyManager: ProfileHolder by inject()
    private val logConsumer: ServiceHolder by inject()
    private val backgroundWorker: BrazeSession by inject()
    private val liveChatController: LiveChatWebBridge by inject()

    inner class ScreenOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // ACTION_SCREEN_OFF reaches only receivers registered at runtime, which is why this
            // receiver is registered in code rather than declared in the manifest.
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                screenOffHandler.onScreenOff()
            }
        }
    }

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
         * The process lifecycle reaches onStart when the first activity starts, and again after
         * every return from the background. It does not fire again on configuration changes.
         */
        override fun onStart(owner: LifecycleOwner) {
            // Ask for an authorization check whenever the app comes to the foreground
            val intent = Intent("check_new_authorization")
            LocalBroadcastManager.getInstance(this@JajaApplication).sendBroadcast(intent)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            liveChatController.destroy()
        }
    }

    val lifecycleObserver = AppLifecycleObserver()

    override fun onCreate() {
        super.onCreate()
        // This must run first. Every injected property below resolves through the Koin context it
        // starts.
        startKoin(KoinConfigurator(this))

        // Initialize Logger with LogConsumer
        val logConsumer = this.logConsumer
        // Register the ignored class before the consumer so that none of the consumer's own
        // classes are logged through it.
        Logger.ignoredClasses.add(logConsumer.ignoredClass)
        Logger.logConsumers.add(logConsumer)

        // This runs after startKoin because it reads the injected encryptionKeyManager.
        initRealm()
        // Both receivers are registered on the application context, so they stay registered for
        // the life of the process.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)
        registerReceiver(ScreenOffReceiver(), IntentFilter(Intent.ACTION_SCREEN_OFF))
        // A local broadcast is delivered only within this process, so only in-app senders of
        // "check_pending_actions" reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            pendingActionsReceiver,
            IntentFilter("check_pending_actions")
        )
        // configure() is called before start().
        backgroundWorker.apply { configure(); start() }
        startupTracker.initialize(this)
        enableCrashlytics()

        // The observer is added last so that foreground callbacks find Realm, the receivers and
        // the other services already set up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            lifecycleObserver
        )
    }

    /**
     * This list is built when the application object is constructed, before onCreate runs.
     */
    val moduleList = buildList {
        addAll(
            listOf(
                StorageModule.module,
                StatementModule.module,
                FeatureModule.module,
                RepositoryModule.module,
                ExportModules.exportModule,
                CashbackModule.module,
                NotificationsModule.module
            )
        )

        addAll(
            listOf(
                SessionModule.module,
                DependencyModules.module,
                MainModule.module
            )
        )

        addAll(
            listOf(
                AppModule.appModule,
                AuthModule.authModule
            )
        )

        addAll(
            listOf(
                NetworkModule.module,
                ServiceModules.module,
                ContainerModule.module,
                HomeModule.module,
                ChatModule.module,
                SearchModule.module,
                SharedDependencyModule.module,
                FactoryModule.module,
                CacheModule.module,
                CvvModule.cvvModule,
                ChatNotificationModule.module,
                ModuleHolder.appModule,
                MapperModule.module,
                InjectionModules.injectionModule,
                SyncModule.module,
                OnboardingModule.module,
                DashboardModule.module,
                SupportModule.module,
                PresenterModule.module,
                RegistrationModule.module,
                ApplicationsModule.module,
                PaymentModule.module,
                ServiceModule.module,
                JqModule.module,
                PhoneVerificationModules.phoneVerificationModule,
                DocumentsModule.module,
                MessagesModule.module,
                ApiModule.module,
                FlowModule.module,
                RemoteServiceModule.module,
                LimitsModule.module,
                BuilderModule.module,
                ChatModules.chatModule,
                SearchModules.searchModule,
                SecurityModule.module,
                ViewModelModule.module,
                ChatSupportModule.module,
                AccountModule.module,
                PaymentsModule.module,
                ServicingModule.module,
                CommonModule.commonModule,
                DataSourceModule.module,
                NavigationModule.module,
                HrModule.module,
                PaymentModules.module,
                LicensesModule.licensesModule
            )
        )

        addAll(
            listOf(
                CoreModuleHolder.module,
                RemoteStorageModule.module,
                SecondaryModuleHolder.module,
                CardModuleHolder.module,
                PrineRix.prineRix,
                PlatformModule.module,
                CoreModule.module,
                AppModuleHolder.appModule,
                SplashModule.module,
                RepositoryViewModelModule.module,
                ExportViewModelModule.module,
                TransfersModule.module,
                UtilityModule.module,
                RepositoryModules.module,
                BankingModule.module,
                ReportModules.module,
                SpendingModule.module,
                RepaymentModules.repaymentModule,
                AutoPayModule.module,
                BudgetModule.module,
                SettingsModule.module,
                TransactionModule.transactionModule,
                ProfileModule.module,
                ScreensModule.module,
                OffersModule.module,
                CardholderModules.module,
                InboxModule.module,
                PaymentsModules.paymentsModule,
                CardModule.module,
                AlertsModule.module,
                ContactModule.module,
                ConsentModule.module,
                CardModules.cardModule,
                DiscoverModuleHolder.discoverModule,
                DiModule.module,
                VouchersModule.module,
                TutorialModule.module,
                LoanModule.module,
                BalanceTransferModule.module,
                FeedbackModule.module,
                SmartSearchModule.smartSearchModule,
                StripeModule.module,
                PreferencesModule.module,
                DiModules.module,
                TrackingModule.module,
                FaqModuleHolder.faqModule,
                MerchantsModule.module,
                WalletModule.module,
                BiometricsModule.module,
                PinModule.module,
                CheckoutModule.module,
                LiveChatModule.appModule,
                InstallmentsModule.module,
                DisputesModule.module,
                directDebitModule,
                RewardsModule.module,
                SecondFeatureModule.module,
                GooglePayModule.module,
                DevicesModule.module,
                HelpModule.module,
                timelineModule,
                PromotionsModule.module,
                SuggestionModule.suggestionModule,
                LocalizationModule.module
            )
        )

        addAll(
            listOf(
                DataModule.dataModule,
                RetrofitModule.module,
                DataCoreModule.module,
                ApiClientModule.module,
                EventsModule.module,
                ConfigModule.module,
                RemoteConfigModule.module,
                PermissionsModule.module,
                AppConfigModule.APP_MODULE,
                DatabaseModules.DatabaseModule
            )
        )
    }


    private fun enableCrashlytics() {
        // Passing true turns collection on explicitly, regardless of any default set elsewhere.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initRealm() {
        val encryptionManager = encryptionKeyManager

        // Initialize Realm
        Realm.init(this)

        // Create configuration
        val configBuilder = RealmConfiguration.Builder()

        // Get or create encryption key
        val tokenStore = encryptionManager.serviceBundle.tokenStore
        // The stored key must survive between launches. If it is lost or replaced, the existing
        // encrypted file cannot be opened and is deleted below.
        val encryptionKey = tokenStore.get()

        // Realm requires a 64-byte encryption key. A value stored as Base64 that does not decode
        // to 64 bytes is rejected by encryptionKey().
        val keyBytes = if (encryptionKey == null) {
            // Generate new key if not exists
            val newKey = ByteArray(64)
            SecureRandom().nextBytes(newKey)
            // The key is persisted before use, so the next launch decodes the same bytes. With
            // NO_WRAP, 64 bytes encode to one 88-character line (22 groups of 4, ending in "==").
            tokenStore.set(Base64.encodeToString(newKey, Base64.NO_WRAP))
            newKey
        } else {
            // The flag must match the one used for encoding. A malformed stored string makes
            // decode throw, and nothing here catches that.
            Base64.decode(encryptionKey, Base64.NO_WRAP)
        }

        configBuilder.encryptionKey(keyBytes)
        // Raising this number requires the migration below to handle the step from the previous
        // version. Otherwise the open attempt fails and the local file is deleted.
        configBuilder.schemaVersion(11L)
        configBuilder.migration(c_2())

        val config = configBuilder.build()
        // The default must be set before getDefaultInstance(), which opens the file with this
        // configuration.
        Realm.setDefaultConfiguration(config)

        // Open the default Realm once; delete its file if it cannot be opened or needs a migration
        try {
            // The file is opened once and closed at once so that a bad key or schema is caught at
            // startup. Closing it also matters because deleteRealm() fails while any instance is
            // open.
            Realm.getDefaultInstance().use { }
        } catch (e: RealmFileException) {
            e.printStackTrace()
            // Deleting the file discards all locally stored data. The configuration stays the
            // default, so the next open creates an empty file with the same key.
            Realm.deleteRealm(config)
        } catch (e: RealmMigrationNeededException) {
            e.printStackTrace()
            // Any other exception thrown while opening is not caught and ends onCreate.
            Realm.deleteRealm(config)
        }
    }
}
