/*
 * Koin module whose declarations are all applied by TransactionModuleDefinition.
 */
package app.transaction.di

import org.koin.core.module.Module
import org.koin.dsl.module

val transactionModule: Module = module(moduleDeclaration = TransactionModuleDefinition)
