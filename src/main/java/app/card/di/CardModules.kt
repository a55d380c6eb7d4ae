/*
 * Koin module with three factory bindings, so every lookup builds a new instance.
 */
package app.card.di

import org.koin.dsl.module

object CardModules {
    val cardModule = module {
        factory(definition = ViewModelDefinition)
        factory(definition = CardRepositoryFactory)
        factory(definition = CardServiceFactory)
    }
}
