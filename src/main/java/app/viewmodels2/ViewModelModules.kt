package app.viewmodels2

import app.creditlimit.CreditLimitIncreasesViewModel
import bx.SummaryViewModel
import com.google.android.gms.internal.measurement.v_2
import credit.limit.RequestCreditLimitViewModel
import ib0.BeanDefinition
import ib0.DefinitionKind
import k0.ModuleFactory.module
import mb0.ModuleBuilder
import pb0.ScopeRegistry

object ViewModelModules {
    // Each view model is registered as a factory definition in the root scope
    val viewModelModule: ModuleBuilder = module {

        // A null qualifier keys each view model by its class alone. The declared class must match
        // what the factory returns.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SummaryViewModel::class,
                null,
                SummaryViewModelFactory,
                DefinitionKind.Factory
            ),
            this
        )

        // ProfileViewModelFactory returns CreditLimitIncreasesViewModel, so that is the class
        // declared here.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditLimitIncreasesViewModel::class,
                null,
                ProfileViewModelFactory,
                DefinitionKind.Factory
            ),
            this
        )

        // Likewise, SettingsViewModelFactory returns RequestCreditLimitViewModel, the class
        // declared here.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RequestCreditLimitViewModel::class,
                null,
                SettingsViewModelFactory,
                DefinitionKind.Factory
            ),
            this
        )
    }
}
