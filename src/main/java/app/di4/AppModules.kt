package app.di4

import com.google.android.gms.internal.measurement.v_2
import googlepay.AnalyticsSource
import app.googlepay.CardStatusNavigator
import googlepay.FragmentContract
import app.googlepay.GetCardProvisioningState
import app.googlepay.GoogleWalletDataChangesUseCase
import app.googlepay.GooglePayOnboardingJourneyUseCase
import googlepay.IdvSessionRepositoryHolder
import googlepay.PendingQueue
import googlepay.ProvisioningRepository
import googlepay.VerificationUseCase
import k0.s1_2

object AppModules {
    @JvmField
    val commonModule: mb0.a_2 = s1_2.l {
        // Factory bindings keyed by class with a null qualifier, each built by its definition
        // object in app.di4.
        v_2.c(ib0.a_2(pb0.b_2.c, CardStatusNavigator::class, null, AuthServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, PendingQueue::class, null, StubServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, ProvisioningRepository::class, null, ProfileServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, GetCardProvisioningState::class, null, SessionServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, FragmentContract::class, null, ConfigServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, GooglePayOnboardingJourneyUseCase::class, null, CheckoutServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, AnalyticsSource::class, null, AnalyticsServiceDefinition, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, VerificationUseCase::class, null, VerificationServiceDefinition, ib0.c_2.Factory), this)
        // PreferencesDefinition also opens the shared preferences each time a holder is built.
        v_2.c(ib0.a_2(pb0.b_2.c, IdvSessionRepositoryHolder::class, null, PreferencesDefinition, ib0.c_2.Factory), this)
        // GoogleWalletDataChangesUseCase is the only Singleton here, and the only binding added
        // through xh.a_2.a instead of v_2.c.
        val singleFactory = xh.a_2.a(ib0.a_2(pb0.b_2.c, GoogleWalletDataChangesUseCase::class, null, ApiClientDefinition, ib0.c_2.Singleton), this)
        // Singletons are created eagerly when the module is flagged for creation at start
        if (this.a) {
            this.c.add(singleFactory)
        }
    }
}
