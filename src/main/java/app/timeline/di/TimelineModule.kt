package app.timeline.di

import app.card.googlepaystatus.GooglePayStatusCellViewModel
import com.google.android.gms.internal.measurement.v_2
import ib0.BeanDefinition
import ib0.DefinitionKind
import k0.ModuleFactory.module
import mb0.ModuleBuilder
import pb0.ScopeRegistry

object TimelineModule {
    /**
     * The null qualifier keys the view model by its class alone. TimelineViewModelFactory supplies
     * each instance from scope lookups.
     */
    val timelineModule: ModuleBuilder = module {
        // Registers the view model as a factory definition in the root scope
        v_2.c(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GooglePayStatusCellViewModel::class,
                null,
                TimelineViewModelFactory,
                DefinitionKind.Factory
            ),
            this
        )
    }
}
