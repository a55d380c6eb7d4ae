package app.faq.viewmodel

import app.banner.viewmodel.ItemViewModel
import app.faq.FaqSectionViewModel
import app.faq.sections.FaqSectionsViewModel
import app.faq2.FaqRewardsViewModel
import com.google.android.gms.internal.measurement.v_2
import faqsearch.FaqSearchViewModel
import ib0.BeanDefinition
import ib0.Kind
import k0.s1_2
import mb0.Module
import pb0.ScopeRegistry

object FaqModuleHolder {
    // Every view model is registered as a factory definition in the root scope
    val faqModule = s1_2.l { module: Module ->
        val rootScope = ScopeRegistry.c
        // Factory kind: each request builds a fresh view model from its factory object instead of
        // reusing one instance.
        val kind = Kind.Factory

        // Each definition pairs a view model class with the factory object that builds it; that
        // factory must return an instance of this class.
        v_2.c(BeanDefinition(rootScope, FaqSectionsViewModel::class, null, FaqSectionViewModelFactory, kind), module)

        v_2.c(BeanDefinition(rootScope, FaqSectionViewModel::class, null, FaqSectionDetailViewModelFactory, kind), module)

        v_2.c(BeanDefinition(rootScope, FaqSearchViewModel::class, null, PaymentViewModelFactory, kind), module)

        v_2.c(BeanDefinition(rootScope, ItemViewModel::class, null, AccountViewModelFactory, kind), module)

        v_2.c(BeanDefinition(rootScope, FaqRewardsViewModel::class, null, TransferViewModelFactory, kind), module)

        Unit
    }
}
