package di5

import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import dsl.module
import module.Module
import pb0.ScopeRegistry
import splash.maintenance.MaintenanceViewModel

object SuggestionModule {
  val suggestionModule: Module = module {
    // Registers a factory definition for the view model in the root scope
    v_2.c(BeanDefinition(ScopeRegistry.ROOT_SCOPE_QUALIFIER, MaintenanceViewModel::class, null,
      SuggestionViewModelFactory.factory, DefinitionKind.Factory), this)
  }
}
