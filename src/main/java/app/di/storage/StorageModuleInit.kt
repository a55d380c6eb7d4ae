/*
 * Registers MainActivityHook as a factory in the Koin root scope with no qualifier, and
 * StorageFactory builds it. A new EmailConfirmationChecker is built on every lookup. Invoke
 * creates the definition and then indexes it by primary type.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.storage

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.emailcheck.MainActivityHook

internal object StorageModuleInit: Function1<Module, Unit> {

    private val instance = StorageFactory

    private fun ref2() = BeanDefinition(
        named("_root_"),
        MainActivityHook::class,
        null,
        instance,
        Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        p1.indexPrimaryType(FactoryInstanceFactory(ref2()))
    }
}
