package app.di.viewmodel2

import analytics.AnalyticsTracker
import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import app.form.CardholderFormViewModel
import moduledsl.ModuleFactory
import modules.ModuleBuilder
import pb0.ScopeRegistry
import app.text3.DigitsFormatter
import app.text3.SearchPatterns
import app.validation.CardLastFourValidator
import app.validation.CvvValidator
import app.validation.ExpiryDateValidator

val module: ModuleBuilder = ModuleFactory.module {
    // The validators and the tracker are resolved by type with no qualifier, and none is declared
    // in this module.
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, CardholderFormViewModel::class, null, {
        CardholderFormViewModel(
            cardLastFourValidator = get(null, CardLastFourValidator::class, null) as CardLastFourValidator,
            expiryDateValidator = get(null, ExpiryDateValidator::class, null) as ExpiryDateValidator,
            cvvValidator = get(null, CvvValidator::class, null) as CvvValidator,
            analyticsTracker = get(null, AnalyticsTracker::class, null) as AnalyticsTracker
        )
    }, DefinitionKind.Factory), this)
    // No-argument factories, so every request yields a separate instance.
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchPatterns::class, null, { SearchPatterns() }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, DigitsFormatter::class, null, { DigitsFormatter() }, DefinitionKind.Factory), this)
}
