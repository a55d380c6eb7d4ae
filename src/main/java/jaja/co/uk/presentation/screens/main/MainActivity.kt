package jaja.co.uk.presentation.screens.main

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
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

class MainActivity : AppCompatActivity()
{
        /**
         * Each observer is registered in its own coroutine, so the registrations do not wait on
         * one another.
         */
        private fun CoroutineScope.observeViewModelScope(activity: MainActivity) {
            launch {
                activity.observeLaunch()
            }
            launch {
                val liveData = activity.cardViewModel.cardDetailsLiveData
                val onCardGraphListener = CardGraphListener(activity)
                // The observer is bound to the activity's lifecycle, so updates stop while the
                // activity is stopped and the observer is removed when it is destroyed.
                liveData.observe(activity, Observer(onCardGraphListener))
            }
            launch {
                val cashbackScreenEvents = activity.cashbackViewModel.screenEventsProvider.getCashbackScreenEvents()
                // The badge flow is collected in the cashback view model's coroutine context, and
                // only while this LiveData has an active observer.
                val cashbackBadgeEvents =
                    BadgeFlow(cashbackScreenEvents, activity.cashbackViewModel)
                        .asLiveData(activity.cashbackViewModel.coroutineScope.coroutineContext)
                val onCashbackGraphListener = CashbackGraphListener(activity)
                cashbackBadgeEvents.observe(
                    activity,
                    Observer(onCashbackGraphListener)
                )
            }
        }

     // Supplies the launch mode as the injection parameters of the HomeViewModel.
     class ScreenFactory(private val activity: MainActivity) : Function0<ParametersHolder> {
         override fun invoke(): ParametersHolder {
             // Read when Koin builds HomeViewModel, not when this factory is created, so
             // launchMode must be set by then.
             return parametersOf(activity.launchMode)
         }
     }


    class InjectBottomNavigationBuilder(private val context: ComponentCallbacks) : Function0<BottomNavigationBuilder> {
        override fun invoke(): BottomNavigationBuilder {
            // Looks up the instance on every call; whether the same one comes back depends on its
            // Koin definition.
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

    class BindingInflater(private val context: AppCompatActivity) : Function0<ActivityMainBinding> {
        override fun invoke(): ActivityMainBinding {
            // Inflated without a parent, so the binding's root still has to be attached, for
            // example with setContentView.
            return ActivityMainBinding.inflate(context.layoutInflater)
        }
    }

    class CreateTimelineViewModel(private val context: ComponentActivity) : Function0<TimelineViewModel> {
        override fun invoke(): TimelineViewModel {
            // Kept in the activity's ViewModelStore, so the same instance is returned after a
            // configuration change.
            return context.getViewModel()
        }
    }

    class CreateCardViewModel(private val context: ComponentActivity) : Function0<CardReplacementViewModel> {
        override fun invoke(): CardReplacementViewModel {
            return context.getViewModel()
        }
    }

    class CreatePrimaryCardViewModel(private val context: ComponentActivity) : Function0<PrimaryCardViewModel> {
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
            // Parameters apply only when the view model is first created; a retained instance
            // keeps its original launch mode.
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

}
