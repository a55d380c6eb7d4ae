/*
 * Declares one Koin module that registers three view models in the root scope ("_root_"). Each is
 * a factory definition, so every request builds a new instance through its matching factory
 * lambda. The module() call runs the declaration as soon as viewModelModule is initialised. The
 * opt-in is needed because BeanDefinition and indexPrimaryType are internal Koin API.
 */
@file:OptIn(KoinInternalApi::class)

package app.injection

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.cardholder.confirmation.AdditionalCardholderConfirmationViewModel
import sytatro.edit.EditAdditionalCardholdersViewModel as EditSytaTroViewModel
import cardholders.CardholdersViewModel as SytaTroViewModel
import org.koin.core.definition.BeanDefinition

object ViewModelModules {
    val viewModelModule = module(moduleDeclaration = ViewModelModuleDefinition)

    private object ViewModelModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // The qualifier argument is null and no secondary types are given, so each view model
            // is found only by its own class.
            BeanDefinition(
                named("_root_"),
                SytaTroViewModel::class,
                null,
                CashbackViewModelFactory,
                Kind.Factory,
            ).also { module.indexPrimaryType(FactoryInstanceFactory(it)) }
            // Anyone requesting this view model must supply an SytaTroInfo
            // parameter.
            BeanDefinition(
                named("_root_"),
                AdditionalCardholderConfirmationViewModel::class,
                null,
                SytaTroViewModelFactory,
                Kind.Factory,
            ).also { module.indexPrimaryType(FactoryInstanceFactory(it)) }
            BeanDefinition(
                named("_root_"),
                EditSytaTroViewModel::class,
                null,
                CardReportViewModelFactory,
                Kind.Factory,
            ).also { module.indexPrimaryType(FactoryInstanceFactory(it)) }
        }
    }
}
