/*
 * Declares the Koin dependency graph, where each factory binding maps an interface type to a
 * concrete implementation and builds a fresh instance every time that type is requested.
 * Constructor arguments come from get(), which Koin resolves by parameter type from any loaded
 * module, so each such type must be bound somewhere or resolution fails at runtime.
 */
package app.di20

import app.directdebit2.PermissionChecker
import app.directdebit2.SessionDependencies
import app.directdebit2.SessionHolder
import app.directdebit2.StatusConverter
import app.directdebit2.StatusMerger
import app.directdebit2.StatusNormalizer
import app.directdebit2.StatusRepository
import app.directdebit.impl.CancelDirectDebitInteractorImpl
import app.directdebit.impl.FetchDirectDebitInteractorImpl
import app.directdebit.impl.SetupDirectDebitInteractorImpl
import app.directdebit.impl.UpdateAmountOptionInteractorImpl
import app.directdebit.impl.UpdateBankDetailsInteractorImpl
import org.koin.dsl.module

object ModuleHolder {

    /**
     * This has an effect only once it is passed to Koin at startup, and a missing binding surfaces
     * when a type is injected, not here.
     */
    val appModule = module {
        factory<PermissionChecker> {
            CancelDirectDebitInteractorImpl(
                remote = get(),
                clock = get(),
                repository = get()
            )
        }
        factory<StatusRepository> {
            FetchDirectDebitInteractorImpl(
                remote = get(),
                clock = get(),
                repository = get()
            )
        }
        // Unlike the other bindings, this one also needs the agreement lookup, so it cannot be
        // created unless that type resolves too.
        factory<StatusMerger> {
            SetupDirectDebitInteractorImpl(
                remote = get(),
                clock = get(),
                agreementProvider = get(),
                repository = get()
            )
        }
        factory<StatusNormalizer> {
            UpdateAmountOptionInteractorImpl(
                remote = get(),
                clock = get(),
                repository = get()
            )
        }

        factory<StatusConverter> {
            UpdateBankDetailsInteractorImpl(
                remote = get(),
                clock = get(),
                repository = get()
            )
        }

        // The three get() calls resolve by the positional constructor parameter types, so their
        // order follows the constructor signature.
        factory { SessionDependencies(get(), get(), get()) }
        factory { SessionHolder(get(), get()) }
    }
}
