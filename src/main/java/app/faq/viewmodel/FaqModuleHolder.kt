/*
 * Declares one Koin module that maps five view model classes to the factory objects in this
 * package. Each factory is called with the resolving scope and parameters whenever its class is
 * requested. The opt-in is required because BeanDefinition and indexPrimaryType are marked as
 * internal Koin API.
 */
@file:OptIn(KoinInternalApi::class)

package app.faq.viewmodel

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.banner.viewmodel.ItemViewModel
import app.faq.FaqSectionViewModel
import app.faq.sections.FaqSectionsViewModel
import app.faq2.FaqRewardsViewModel
import faqsearch.FaqSearchViewModel

object FaqModuleHolder {
    // Every view model is registered as a factory definition in the root scope
    val faqModule = module { val module: Module = this
        // Koin's root scope name, so these definitions sit at the top level rather than in a named
        // child scope.
        val rootScope = named("_root_")
        // Factory kind together with FactoryInstanceFactory means each lookup reruns the factory
        // and returns a new view model.
        val kind = Kind.Factory

        // The null qualifier makes the class alone the lookup key, so a second definition for the
        // same class would target this same key.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FaqSectionsViewModel::class, null, FaqSectionViewModelFactory, kind)))

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FaqSectionViewModel::class, null, FaqSectionDetailViewModelFactory, kind)))

        // FaqSearchViewModel is produced by PaymentViewModelFactory, because each pairing follows
        // the factory's code rather than its name.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FaqSearchViewModel::class, null, PaymentViewModelFactory, kind)))

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ItemViewModel::class, null, AccountViewModelFactory, kind)))

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FaqRewardsViewModel::class, null, TransferViewModelFactory, kind)))

        Unit
    }
}
