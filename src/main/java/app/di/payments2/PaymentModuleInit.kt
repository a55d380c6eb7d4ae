/*
 * Registers ProductOffersFetcher in the Koin root scope with no qualifier, and PaymentFactory
 * builds it. Because the kind is Factory, every resolution creates a new ProductOffersInteractor.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.payments2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import productoffers.ProductOffersFetcher

internal object PaymentModuleInit : Function1<Module, Unit> {

    /**
     * Only invoke calls this, so each time the module is populated it gets its own definition
     * object.
     */
    private fun predictor() = BeanDefinition<ProductOffersFetcher>(
        scopeQualifier = named("_root_"),
        primaryType = ProductOffersFetcher::class,
        qualifier = null,
        definition = PaymentFactory,
        kind = Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        p1.indexPrimaryType(FactoryInstanceFactory(predictor()))
    }
}
