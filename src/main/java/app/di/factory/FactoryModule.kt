/*
 * Registers three Koin factories, each binding an interface type to a definition object that
 * builds a new instance on every lookup.
 */
package app.di.factory

import app.cashback2.DoubleSink
import app.cashback2.SuspendingFetcher
import app.cashback2.SuspendingToggle
import org.koin.core.module.Module
import org.koin.dsl.module

object FactoryModule {
    val module: Module = module {
        factory<SuspendingFetcher>(definition = FirstFactoryDefinition)
        factory<DoubleSink>(definition = SecondFactoryDefinition)
        factory<SuspendingToggle>(definition = ThirdFactoryDefinition)
    }
}
