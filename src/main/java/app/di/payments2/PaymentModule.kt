/*
 * Holds the Koin module that PaymentModuleInit fills in when this object is first used.
 */
package app.di.payments2

import org.koin.core.module.Module
import org.koin.dsl.module

internal object PaymentModule {
    val module: Module = module(moduleDeclaration = PaymentModuleInit)
}
