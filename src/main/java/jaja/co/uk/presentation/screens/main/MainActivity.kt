/*
 * Hosts the main screen: a bottom navigation bar whose tabs are built at run time from
 * BottomNavigationBuilder, each tab being its own navigation graph nested in one root graph. View
 * models and services are created lazily through small Function0 classes that resolve them from
 * Koin. onCreate registers the home view model with the lifecycle and builds the tabs before
 * anything navigates. It then starts separate coroutines in lifecycleScope for the view-model
 * observers, the start-up hooks, the prompts and the banner, and all of them end when that scope
 * is cancelled. The launch mode from the intent reaches HomeViewModel through ScreenFactory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package jaja.co.uk.presentation.screens.main

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.json2.IntentExtras
import app.banner.OnCloseBannerButtonClicked
import app.document.ui.CommonActivity
import app.banner.idv.OnIdvProcessEnded
import app.main.VerificationPromptCollector
import jaja.co.uk.presentation.screens.verification.ui.Verification
import app.main.ExecuteHooksSuspend
import app.main.IdvNotVerifiedBannerCollector
import app.main.IdvPromptScreenCollector
import app.main.SystemUiListener
import app.databinding.ActivityMainBinding
import app.emailcheck.MainActivityHook
import app.home.TimelineViewModel
import app.card3.CardFeaturesAvailabilityViewModel
import app.card3.PrimaryCardViewModel
import dorrerio.FeatureToggles
import app.main.BottomNavigationBuilder
import app.main.CardGraphListener
import app.main.CashbackGraphListener
import app.main.MainViewModel
import cashback.BadgeFlow
import cashback.CashbackAvailabilityViewModel
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel
import jaja.co.uk.presentation.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import jaja.asda.co.uk.R

class MainActivity : CommonActivity(), OnCloseBannerButtonClicked, OnIdvProcessEnded
{
        /** How the customer got here; HomeViewModel tracks it and the Google Pay prompt reads it. */
        enum class LaunchMode {
            SIMPLE_LOGIN,
            EXTENDED_LOGIN,
            SINGLE_SIGN_ON,
            AGREEMENT,
            THIRD_PARTY_CONSENT,
        }

        // Read from the intent only on first access and then cached, so a later change to the
        // intent does not change it. API 33 and above reads it through IntentExtras; older
        // versions use the deprecated serializable lookup under EXTRA_LAUNCH_MODE.
        val launchMode: LaunchMode by lazy {
            val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getLaunchMode(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_LAUNCH_MODE)
            }
            // A missing extra or one of another type falls back; for example, an intent without
            // launchMode gives null here, which becomes SIMPLE_LOGIN.
            extra as? LaunchMode ?: LaunchMode.SIMPLE_LOGIN
        }

        // Inflated on first access, which is createLayoutView or setUpBottomNavigation, whichever
        // runs first.
        private val binding by lazy(BindingInflater(this))
        // Creating it reads launchMode through ScreenFactory, so it must not be touched before the
        // activity has its intent.
        val homeViewModel by lazy(CreateHomeViewModel(this, ScreenFactory(this)))
        private val timelineViewModel by lazy(CreateTimelineViewModel(this))
        val cardViewModel by lazy(CreateCardViewModel(this))
        private val primaryCardViewModel by lazy(CreatePrimaryCardViewModel(this))
        private val cardFeaturesAvailabilityViewModel by lazy(CreateCardFeaturesAvailabilityViewModel(this))
        private val mainViewModel by lazy(CreateMainViewModel(this))
        val cashbackViewModel by lazy(CreateCashbackAvailabilityViewModel(this))
        private val bottomNavigationBuilder by lazy(InjectBottomNavigationBuilder(this))
        // Held as the Lazy itself rather than as a delegate, so callers read it through value.
        val mainActivityHook = lazy(InjectMainActivityHook(this))
        private val featureToggles by lazy(InjectFeatureToggles(this))
        /** Opens the ID&V screens; the prompt hook shows the prompt through it. */
        @JvmField val navigator = Verification(this)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This first access creates the home view model, and addObserver requires it to be a
            // LifecycleObserver.
            lifecycle.addObserver(homeViewModel)
            // The graph has to exist before the navigation below, because navigate fails on a
            // controller that has no graph.
            setUpBottomNavigation()
            // Sent back from a consent's authorisation: the more tab's third-party consents list.
            if (launchMode == LaunchMode.THIRD_PARTY_CONSENT && savedInstanceState == null) {
                // Setting the selected item fires the listener from setUpBottomNavigation, so the
                // more tab is opened first and the consents list is pushed onto its back stack.
                // This runs only when savedInstanceState is null, so a recreated activity keeps
                // its restored stack and is not pushed again.
                binding.bottomNavigation.selectedItemId = R.id.more_graph
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                    .navigate(R.id.listOfThirdPartyConsentsFragment)
            }
            // observeViewModelScope extends this coroutine's scope, so each observer it launches
            // is a child that ends with lifecycleScope.
            lifecycleScope.launch { observeViewModelScope(this@MainActivity) }
            // The start-up hooks: the e-mail confirmation check, the Google Pay and ID&V prompts,
            // and the ID&V banner.
            lifecycleScope.launch { ExecuteHooksSuspend() }
            // Each collector runs in its own launch because a collect suspends while its flow is
            // active, and inside one shared coroutine the later collectors would never start.
            lifecycleScope.launch { checkForGooglePayPrompt() }
            lifecycleScope.launch { IdvPromptScreenCollector(mainViewModel).collect() }
            lifecycleScope.launch { IdvNotVerifiedBannerCollector(mainViewModel).collect() }
            // The activity is passed to VerificationPromptCollector, which receives each hook
            // event.
            lifecycleScope.launch { mainViewModel.hookEventsFlow.collect(VerificationPromptCollector<Unit>(this@MainActivity)) }
        }

        override fun createLayoutView(): View = binding.root

        /**
         * One tab per item of the BottomNavigationBuilder, each with its own graph nested in a root
         * graph that starts at the first (home) tab; a tab keeps its back stack while another is
         * shown.
         */
        private fun setUpBottomNavigation() {
            // The cast fails if the layout lacks a NavHostFragment with this id.
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // The root graph is built in code rather than inflated, so the tabs can come from the
            // builder's list.
            val root = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
            val menu = binding.bottomNavigation.menu
            bottomNavigationBuilder.buildItems().forEachIndexed { index, item ->
                val tab = navController.navInflater.inflate(item.navigationGraphId)
                // Giving the graph the menu item's id lets the selection listener navigate
                // straight to a tab by item id, and lets the back stack collector below find the
                // item that matches a graph.
                tab.id = item.menuItemId
                root.addDestination(tab)
                if (index == 0) {
                    // The first item, the home tab, becomes the root's start destination, and
                    // every tab switch pops back to it.
                    root.setStartDestination(tab.id)
                }
                // The index also fixes the item's order. The title is the label of the tab's start
                // screen, and a null label leaves the item untitled.
                menu.add(Menu.NONE, item.menuItemId, index, tab.findNode(tab.startDestinationId)?.label)
            }
            navController.graph = root
            // Navigating with popUpTo the root start and saveState saves the current tab's stack,
            // and restoreState brings the target tab's saved stack back. For example: open the
            // card tab, go two screens deep, switch to home, then return to card, and the two
            // screens come back. singleTop stops a tap on the shown tab from stacking a copy.
            binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
                navController.navigate(
                    menuItem.itemId,
                    null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(true)
                        .setPopUpTo(root.findStartDestination().id, inclusive = false, saveState = true)
                        .build()
                )
                // Returning true marks the tapped item as selected.
                true
            }
            val systemUiListener = SystemUiListener(this)
            lifecycleScope.launch {
                // Every new back stack entry is passed to systemUiListener before the selection is
                // synced.
                navController.currentBackStackEntryFlow.collect {
                    systemUiListener(it)
                    // Back on another tab's screen: that tab's item is the selected one.
                    it.destination.hierarchy.firstNotNullOfOrNull { destination -> menu.findItem(destination.id) }?.isChecked = true
                }
            }
        }

        // Returns null when no tab has this id.
        fun findNavigationItem(id: Int): MenuItem? = binding.bottomNavigation.menu.findItem(id)

        // A null item is ignored. show creates the badge if it is absent and makes it visible,
        // while hiding removes the badge entirely.
        fun showNavigationBadge(show: Boolean, item: MenuItem?) {
            item ?: return
            if (show) {
                binding.bottomNavigation.getOrCreateBadge(item.itemId).isVisible = true
            } else {
                binding.bottomNavigation.removeBadge(item.itemId)
            }
        }

        /** A closed ID&V banner, or the verification it opened ended: the home banners refresh. */
        override fun onCloseBannerButtonClicked() = homeViewModel.refresh()

        // Gives the same home refresh as closing the banner.
        override fun onIdvProcessEnded() = homeViewModel.refresh()

        /**
         * The ID&V banner check asks for a banner refresh through the main view model. Not the whole
         * home: its saves would wake the check again, and it would ask again without end.
         */
        suspend fun observeLaunch() {
            // Suspends for as long as the flow is collected, which is why observeViewModelScope
            // launches it separately.
            mainViewModel.refreshEventsFlow.collect { homeViewModel.refreshBanners() }
        }

        private fun CoroutineScope.observeViewModelScope(activity: MainActivity) {
            launch {
                activity.observeLaunch()
            }
            launch {
                // LiveData.observe must run on the main thread, which lifecycleScope's dispatcher
                // provides. Because the activity is the owner, the observer is removed when the
                // activity is destroyed.
                val liveData = activity.cardViewModel.cardDetailsLiveData
                val onCardGraphListener = CardGraphListener(activity)
                liveData.observe(activity, Observer(onCardGraphListener))
            }
            launch {
                // The settings store and the cashback view model are fed into BadgeFlow.
                // asLiveData collects that flow in the view model's mainScope context while the
                // LiveData has an active observer.
                val cashbackScreenEvents = activity.cashbackViewModel.settingsUpdater.settingsStore
                val cashbackBadgeEvents =
                    BadgeFlow(cashbackScreenEvents, activity.cashbackViewModel)
                        .asLiveData(activity.cashbackViewModel.mainScope.coroutineContext)
                val onCashbackGraphListener = CashbackGraphListener(activity)
                cashbackBadgeEvents.observe(
                    activity,
                    Observer(onCashbackGraphListener)
                )
            }
        }

     // Supplies the launch mode as the injection parameters of the HomeViewModel.
     class ScreenFactory(private val activity: MainActivity) : Function0<ParametersHolder> {
         /**
          * Koin uses the parameters only when it first creates the view model. A view model kept
          * across recreation keeps the launch mode it was created with.
          */
         override fun invoke(): ParametersHolder {
             return parametersOf(activity.launchMode)
         }
     }


    // Resolves from the Koin scope of the given component. Used as a lazy initializer, it resolves
    // on first access rather than at construction.
    class InjectBottomNavigationBuilder(private val context: ComponentCallbacks) : Function0<BottomNavigationBuilder> {
        override fun invoke(): BottomNavigationBuilder {
            return context.getKoinScope().get()
        }
    }

    class InjectMainActivityHook(private val context: ComponentCallbacks) : Function0<MainActivityHook> {
        override fun invoke(): MainActivityHook {
            return context.getKoinScope().get()
        }
    }

    class InjectFeatureToggles(private val context: ComponentCallbacks) : Function0<FeatureToggles> {
        override fun invoke(): FeatureToggles {
            return context.getKoinScope().get()
        }
    }

    // Inflates without a parent, because the root view is handed over later through
    // createLayoutView.
    class BindingInflater(private val context: AppCompatActivity) : Function0<ActivityMainBinding> {
        override fun invoke(): ActivityMainBinding {
            return ActivityMainBinding.inflate(context.layoutInflater)
        }
    }

    // getViewModel keys the instance to the activity's ViewModelStore, so a configuration change
    // gets the same instance back.
    internal class CreateTimelineViewModel(private val context: ComponentActivity) : Function0<TimelineViewModel> {
        override fun invoke(): TimelineViewModel {
            return context.getViewModel()
        }
    }

    class CreateCardViewModel(private val context: ComponentActivity) : Function0<CardReplacementViewModel> {
        override fun invoke(): CardReplacementViewModel {
            return context.getViewModel()
        }
    }

    internal class CreatePrimaryCardViewModel(private val context: ComponentActivity) : Function0<PrimaryCardViewModel> {
        override fun invoke(): PrimaryCardViewModel {
            return context.getViewModel()
        }
    }

    class CreateCardFeaturesAvailabilityViewModel(private val context: ComponentActivity) : Function0<CardFeaturesAvailabilityViewModel> {
        override fun invoke(): CardFeaturesAvailabilityViewModel {
            return context.getViewModel()
        }
    }

    class CreateHomeViewModel(private val context: ComponentActivity,private val screenFactory: ScreenFactory) : Function0<HomeViewModel> {
        override fun invoke(): HomeViewModel {
            // screenFactory supplies the parameters, so HomeViewModel is created with the current
            // launchMode.
            return context.getViewModel(parameters = screenFactory)
        }
    }

    class CreateMainViewModel(private val context: ComponentActivity) : Function0<MainViewModel> {
        override fun invoke(): MainViewModel {
            return context.getViewModel()
        }
    }

    class CreateCashbackAvailabilityViewModel(private val context: ComponentActivity) : Function0<CashbackAvailabilityViewModel> {
        override fun invoke(): CashbackAvailabilityViewModel {
            return context.getViewModel()
        }
    }


    companion object {
        /**
         * The same key is written by start and read by launchMode on versions before API 33.
         */
        const val EXTRA_LAUNCH_MODE = "launchMode"

        /** Opens the main screen as the root of a new task. */
        fun start(context: Context, launchMode: LaunchMode, extras: Bundle?) {
            // LaunchMode is an enum and so Serializable, which selects the serializable putExtra.
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_LAUNCH_MODE, launchMode)
            if (extras != null) {
                // These extras are added after the launch mode, so an extras bundle carrying the
                // same key replaces it.
                intent.putExtras(extras)
            }
            // CLEAR_TASK finishes the activities already in the task, so the main screen becomes
            // its root. NEW_TASK also allows a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
