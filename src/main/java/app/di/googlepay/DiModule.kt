/*
 * Registers every definition in this package with koin. Factories give a new instance on each
 * lookup, and viewModel definitions give one per ViewModel owner.
 */
package app.di.googlepay

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Order of entries does not matter, because koin resolves dependencies only when an instance is
 * requested.
 */
val DiModule: Module = module {
  factory(definition = ContextBoundFactory)
  factory(definition = CardStatusUseCaseFactory)
  factory(definition = ContextServiceFactory)
  factory(definition = ServiceWithDepsFactory)
  viewModel(definition = CardStatusViewModelFactory)
  viewModel(definition = ParamlessViewModelFactory)
  viewModel(definition = ParameterizedViewModelFactory)
  viewModel(definition = StringViewModelFactory)
  factory(definition = ContextFactoryWithDeps)
  factory(definition = StringKeyServiceFactory)
  factory(definition = EmptyDependencyFactory)
}
