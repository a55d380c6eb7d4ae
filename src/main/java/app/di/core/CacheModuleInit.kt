/*
 * Registers StatementSource, imported here as ProvisioningRepository, as a Koin factory in the
 * root scope with no qualifier, and CacheServiceFactory builds it. Invoke builds a new
 * BeanDefinition and indexes it by its primary type. Because the kind is Factory, each later
 * lookup runs CacheServiceFactory again and returns a new instance rather than a shared one.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.core

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.customer.StatementSource as ProvisioningRepository

internal object CacheModuleInit: Function1<Module, Unit> {
    private val instance = CacheServiceFactory

    private fun ref2() = BeanDefinition(
        named("_root_"),
        ProvisioningRepository::class,
        null,
        instance,
        Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        p1.indexPrimaryType(FactoryInstanceFactory(ref2()))
    }
}
