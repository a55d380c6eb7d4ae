/*
 * Koin module for agreement services; each factory builds a new instance per injection, resolving
 * constructor arguments with get().
 */
package app.di31

import org.koin.core.module.Module
import org.koin.dsl.module
import agreements.AgreementStore
import agreements.BalanceFlagWrapper
import agreements.AgreementHolder
import jaja.co.uk.domain.usecase.account.impl.RefreshCustomerAccountsInteractorImpl as RefreshCustomerAccountsInteractor

internal object ServiceModules {

    val module: Module = module {
        // Requests for AgreementStore receive the aliased RefreshCustomerAccountsInteractorImpl.
        factory<AgreementStore> { RefreshCustomerAccountsInteractor(get(), get()) }
        factory { BalanceFlagWrapper(get()) }
        factory { AgreementHolder(get()) }
    }

}
