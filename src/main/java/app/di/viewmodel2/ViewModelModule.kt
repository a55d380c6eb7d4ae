/*
 * Declares Koin factory definitions for the cardholder form view model, a search pattern holder, a
 * digits formatter and an activation helper, mixing hand-built entries under the root scope with
 * one entry written through the factory DSL.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.viewmodel2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import dispatchers.DispatcherProvider
import app.form.CardholderFormViewModel
import app.text3.DigitsFormatter
import activation.ActivationHelper
import org.koin.android.ext.koin.androidContext
import app.text3.SearchPatterns
import app.validation.CardLastFourValidator
import app.validation.CvvValidator
import app.validation.ExpiryDateValidator

val module: Module = module {
    // The validators and the dispatchers are resolved by type with no qualifier, and none is declared
    // in this module.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), CardholderFormViewModel::class, null, {
        CardholderFormViewModel(
            get<CardLastFourValidator>() as CardLastFourValidator,
            get<ExpiryDateValidator>() as ExpiryDateValidator,
            get<CvvValidator>() as CvvValidator,
            get<DispatcherProvider>() as DispatcherProvider
        )
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), SearchPatterns::class, null, { SearchPatterns() }, Kind.Factory)))
    // The lambda returns DigitsFormatter by name instead of calling a constructor, so every lookup
    // yields that same value even though the kind is Factory.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), DigitsFormatter::class, null, { DigitsFormatter }, Kind.Factory)))
    // androidContext() needs the Android context given to Koin at startup; each lookup builds a
    // new ActivationHelper.
    factory { ActivationHelper(androidContext()) }
}
