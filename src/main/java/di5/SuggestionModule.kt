/*
 * Koin module that makes MaintenanceViewModel available as a root-scope factory, so each lookup
 * runs SuggestionViewModelFactory.factory to build a new instance.
 */
@file:OptIn(KoinInternalApi::class)

package di5

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import splash.maintenance.MaintenanceViewModel

object SuggestionModule {
  /**
   * indexPrimaryType is internal Koin API, which the file-level opt-in permits.
   */
  val suggestionModule: Module = module {
    // Registers a factory definition for the view model in the root scope
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), MaintenanceViewModel::class, null,
      SuggestionViewModelFactory.factory, Kind.Factory)))
  }
}
