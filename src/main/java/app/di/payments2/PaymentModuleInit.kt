package app.di.payments2

import com.google.android.gms.internal.measurement.v_2
import ib0.BeanDefinition
import ib0.Kind
import kotlin.jvm.functions.Function1
import mb0.Module
import pb0.ScopeRegistry
import productoffers.ProductOffersFetcher

internal object PaymentModuleInit : Function1<Module, Unit> {

    /**
     * predictor() defines ProductOffersFetcher, built by PaymentFactory, with no qualifier in the
     * root scope. It makes a new definition on each call.
     */
    private fun predictor() = BeanDefinition<ProductOffersFetcher>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ProductOffersFetcher::class,
        qualifier = null,
        definition = PaymentFactory,
        kind = Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        v_2.c(predictor(), p1)
    }
}
