/*
 * Builds one Koin module that registers five view models as root-scope factories, so each lookup
 * creates a fresh instance. Three definitions delegate to this package's factory objects; two use
 * inline lambdas that resolve from the requesting scope, and the document view model also needs
 * androidContext(), which throws unless an Android context was set when Koin started. Calling
 * indexPrimaryType directly is internal Koin API, hence the file-level opt-in.
 */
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
import enablenotifications.SummaryViewModel
import credit.limit.RequestCreditLimitViewModel
import creditlimit.CreditLimitViewModel
import app.journey.webview.ZoralExportDocumentViewModel
import org.koin.android.ext.koin.androidContext

object ViewModelModules {
    // Each view model is registered as a factory definition in the root scope
    val viewModelModule: Module = module {

        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                SummaryViewModel::class,
                null,
                SummaryViewModelFactory,
                Kind.Factory
            )))

        // Keyed by CreditLimitIncreasesViewModel, the primary type that lookups match;
        // ProfileViewModelFactory builds it.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                CreditLimitIncreasesViewModel::class,
                null,
                ProfileViewModelFactory,
                Kind.Factory
            )))

        // The null third argument leaves the definition unqualified, so a plain lookup by type
        // finds it.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                RequestCreditLimitViewModel::class,
                null,
                SettingsViewModelFactory,
                Kind.Factory
            )))

        // The manage-credit-limit screen's view model.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                CreditLimitViewModel::class,
                null,
                { CreditLimitViewModel(get(), get(), get()) },
                Kind.Factory
            )))

        // Files offered by the web journeys (request a new limit).
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                ZoralExportDocumentViewModel::class,
                null,
                { ZoralExportDocumentViewModel(androidContext(), get()) },
                Kind.Factory
            )))
    }
}
