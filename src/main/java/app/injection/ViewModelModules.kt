package app.injection

import app.cardholder.confirmation.AdditionalCardholderConfirmationViewModel
import sytatro.edit.EditSytaTroViewModel
import cardholders.SytaTroViewModel
import com.google.android.gms.internal.measurement.v_2
import definitions.InstanceDefinition
import definitions.DefinitionKind
import helpers.ModuleFactory
import modules.ModuleBuilder
import registry.ScopeRoots

object ViewModelModules {
    /**
     * The module is built once, on the first access to ViewModelModules.
     */
    val viewModelModule = ModuleFactory.module(ViewModelModuleDefinition)

    /**
     * Each view model is registered in the root scope with no qualifier, as a Factory definition.
     */
    private object ViewModelModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            InstanceDefinition(
                ScopeRoots.ROOT_SCOPE_QUALIFIER,
                SytaTroViewModel::class,
                null,
                CashbackViewModelFactory,
                DefinitionKind.Factory,
            ).also { v_2.c(it, module) }
            // Anyone requesting this view model must supply an SytaTroInfo
            // parameter.
            InstanceDefinition(
                ScopeRoots.ROOT_SCOPE_QUALIFIER,
                AdditionalCardholderConfirmationViewModel::class,
                null,
                SytaTroViewModelFactory,
                DefinitionKind.Factory,
            ).also { v_2.c(it, module) }
            InstanceDefinition(
                ScopeRoots.ROOT_SCOPE_QUALIFIER,
                EditSytaTroViewModel::class,
                null,
                CardReportViewModelFactory,
                DefinitionKind.Factory,
            ).also { v_2.c(it, module) }
        }
    }
}
