/*
 * Registers with Koin the objects behind the onboarding, identity verification, card details, PIN,
 * password and discover screens. The viewModel entries tie each instance to the lifecycle of the
 * screen that asks for it, while factory entries build a new object on every lookup. Each argument
 * resolved with get() is looked up by type when the entry is created, so a missing definition
 * fails only at that moment. Two view models take runtime parameters from their callers. The
 * onboarding steps view model reaches its steps provider through a named qualifier.
 */
package app.di32

import carddetails.CardDetailsViewModel
import app.config.ApiClient
import app.config.Brand
import app.discover.ui.DiscoverViewModel
import app.journey.webview.ZoralExportDocumentViewModel as ExportViewModel
import idv.verification.intro.IdvVerificationIntroductionViewModel as IdvViewModel
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroducingViewModel
import onboarding.OnBoardingViewModel
import app.onboarding.IntroSource
import app.onboarding.OnboardingIntroProvider
import startonboarding.StartOnBoardingChatViewModel as OnBoardingStepsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import passwordscreen.PasswordViewModel
import app.pin.CreatePinViewModel as PinViewModel
import onboarding2.StartOnBoardingChatAnswerProcessor
import app.error.EnrollmentVerifier
import onboarding2.StartOnboardingSteps
import app.chat.steps.StepsProvider

/**
 * Nothing here resolves until this module is loaded into a Koin application started with an
 * Android context, which androidContext() requires.
 */
object AppModule {
    val module: Module = module {
        // Every request for IntroSource yields a fresh OnboardingIntroProvider built on the
        // context from androidContext().
        factory<IntroSource> {
            OnboardingIntroProvider(
                context = androidContext()
            )
        }

        viewModel {
            IdvViewModel(
                useCase = get(),
                statusUseCase = get(),
                analyticsTracker = get()
            )
        }

        viewModel {
            ExportViewModel(
                context = androidContext(),
                dispatchers = get()
            )
        }

        // Callers must pass exactly three parameters through parametersOf, in this order: token,
        // flag, option. A wrong count or type fails when the view model is resolved.
        viewModel { (cardToken: Authorization.Token, isFromAuthRefresh: Boolean, onBoardingOption: OnBoardingCardOption) ->
            CardDetailsViewModel(
                cardToken = cardToken,
                isFromAuthRefresh = isFromAuthRefresh,
                onBoardingOption = onBoardingOption,
                encryption = get(),
                licences = get(),
            )
        }

        viewModel {
            PinViewModel(
                storage = get(),
                dispatchers = get()
            )
        }

        viewModel {
            IntroducingViewModel(
                useCase = get(),
                analyticsTracker = get()
            )
        }

        // PasscodeViewModel is built with no injected dependencies.
        viewModel { passcodescreen.PasscodeViewModel() }

        viewModel {
            PasswordViewModel(
                validator = get(),
                tracker = get()
            )
        }

        viewModel {
            DiscoverViewModel(
                appBrand = get<ApiClient>().appBrand,
                configService = get(),
                loader = get(),
                dispatcherProvider = get()
            )
        }

        // The qualifier string must match the one on the StepsProvider factory below character for
        // character. The option is the caller's single runtime parameter.
        viewModel { (option: OnBoardingCardOption) ->
            OnBoardingStepsViewModel(
                isStep = get(),
                stepsProvider = get(named("start_on_boarding_steps_provider")),
                option = option,
                stepsChatMessageFactory = get(),
                eventRecorder = get(),
                accountRepository = get()
            )
        }

        viewModel {
            OnBoardingViewModel(
                eventRecorder = get(),
                context = androidContext()
            )
        }

        // Builds a new provider on each lookup, so registrationEnabled is read again from the API
        // client's brand every time.
        factory<StepsProvider>(named("start_on_boarding_steps_provider")) {
            val context = androidContext()
            // True for every build flavor other than ASDA
            val isNotAsda: Boolean = (get<ApiClient>().appBrand != Brand.ASDA.shortName)
            StartOnboardingSteps(
                context = context,
                registrationEnabled = isNotAsda
            )
        }

        // Has no qualifier, so it is resolved by class alone. The verifier is fetched by the
        // explicit EnrollmentVerifier type rather than inferred from the parameter.
        factory {
            StartOnBoardingChatAnswerProcessor(
                onBoardingApi = get(),
                authorizationRepository = get(),
                appBrand = get<ApiClient>().appBrand,
                context = androidContext(),
                phoneVerifier = get<EnrollmentVerifier>(),
                callbacks = get(),
                accountRepository = get(),
                emailValidator = get()
            )
        }
    }
}
