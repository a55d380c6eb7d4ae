/*
 * Declares one Koin module binding view models and repayment types, most through definition
 * objects in this package that resolve constructor arguments from the scope. View models are
 * registered with viewModel, so they follow the Android ViewModel lifecycle. ConsentManager,
 * RepaymentRepository and RepaymentApi are factories, so each lookup builds a new instance.
 */
package di7

import api.RepaymentApi
import app.di23.ConsentManager
import enablebiometrics.DetailViewModel
import app.email.confirmation.ConfirmEmailNotificationViewModel
import enablenotifications.SummaryViewModel
import jaja.co.uk.presentation.screens.splash.SplashViewModel
import app.splash.callbacks.AppStatusViewModel
import app.splash.callbacks.SplashViewModelBase
import app.login.AskToEnablePendingFeaturesViewModel
import app.login.LoginViewModelBase
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.RepaymentRepository

public object AppModule {
    public val appModule: Module =
        module {
            viewModel<SplashViewModel>(definition = SplashViewModelDefinition)

            // The lock screen's view model; its one parameter is the journey extra (or null).
            viewModel { params -> AuthorizationViewModel(androidContext(), params.getOrNull(), get(), get(), get()) }

            // WidgetViewModelDefinition asks the scope for a RepaymentRepository, which the
            // factory below supplies.
            viewModel<SplashViewModelBase>(definition = WidgetViewModelDefinition)

            viewModel<AppStatusViewModel>(definition = FormViewModelDefinition)

            viewModel<DetailViewModel>(definition = DetailViewModelDefinition)

            viewModel<SummaryViewModel>(definition = SummaryViewModelDefinition)

            // The device facts the notifications prompt reads; nothing else binds them.
            factory { ConsentManager() }

            viewModel<AskToEnablePendingFeaturesViewModel>(definition = ListViewModelDefinition)

            viewModel<LoginViewModelBase>(definition = ItemViewModelDefinition)

            viewModel<ConfirmEmailNotificationViewModel>(definition = ScheduleViewModelDefinition)

            // ServiceDefinition returns a RepaymentUseCase, which is served whenever
            // RepaymentRepository is requested, and it pulls its RepaymentApi from the next
            // binding.
            factory<RepaymentRepository>(definition = ServiceDefinition)

            // Requests for RepaymentApi get a new RepaymentProvider each time.
            factory<RepaymentApi>(definition = ProviderDefinition)
        }
}
