/*
 * Wraps BalanceTransferModuleDefinition as a Koin Module that applies its four registrations.
 */
package balancetransfer.di

import org.koin.core.module.Module
import org.koin.dsl.module

val BalanceTransferModule: Module = module(moduleDeclaration = BalanceTransferModuleDefinition)
