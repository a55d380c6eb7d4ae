@file:OptIn(KoinInternalApi::class)

package app.viewmodels2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.creditlimit.CreditLimitIncreasesViewModel
import bx.SummaryViewModel
import credit.limit.RequestCreditLimitViewModel

object ViewModelModules {
    // Each view model is registered as a factory definition in the root scope
    val viewModelModule: Module = module {

        // A null qualifier keys each view model by its class alone. The declared class must match
        // what the factory returns.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                SummaryViewModel::class,
                null,
                SummaryViewModelFactory,
                Kind.Factory
            )))

        // ProfileViewModelFactory returns CreditLimitIncreasesViewModel, so that is the class
        // declared here.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                CreditLimitIncreasesViewModel::class,
                null,
                ProfileViewModelFactory,
                Kind.Factory
            )))

        // Likewise, SettingsViewModelFactory returns RequestCreditLimitViewModel, the class
        // declared here.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                RequestCreditLimitViewModel::class,
                null,
                SettingsViewModelFactory,
                Kind.Factory
            )))
    }
}
