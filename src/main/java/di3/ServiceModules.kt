/*
 * Declares a Koin module that binds three consent interfaces to adapters, each built from an
 * ApiService resolved from the scope doing the lookup. The definitions are built directly with
 * BeanDefinition and indexPrimaryType instead of the factory DSL, so the file needs the
 * KoinInternalApi opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package di3

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.instance.FactoryInstanceFactory
import thirdparty.ConsentAdapter
import thirdparty.DelayAdapter
import thirdparty.TimerAdapter
import app.auth3.ApiService
import consent.ConsentCanceller
import consent.ConsentDeleter
import consent.BravoZaRepository

object ServiceModules {
    val module = module {
        // Kind.Factory with FactoryInstanceFactory creates a new ConsentAdapter on every request
        // for BravoZaRepository. The null qualifier means lookups match by type alone.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), BravoZaRepository::class, null, fun(scope: Scope, _: ParametersHolder) = run {
            ConsentAdapter(scope.get<ApiService>(ApiService::class, null, null) as ApiService)
        }, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ConsentCanceller::class, null, fun(scope: Scope, _: ParametersHolder) = run {
            DelayAdapter(scope.get<ApiService>(ApiService::class, null, null) as ApiService)
        }, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ConsentDeleter::class, null, fun(scope: Scope, _: ParametersHolder) = run {
            TimerAdapter(scope.get<ApiService>(ApiService::class, null, null) as ApiService)
        }, Kind.Factory)))
    }
}
