/*
 * Builds a Koin module that registers GooglePayStatusCellViewModel, built by
 * TimelineViewModelFactory, through the internal indexPrimaryType call instead of the DSL, hence
 * the file-level opt-in to KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package app.timeline.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.card.googlepaystatus.GooglePayStatusCellViewModel

object TimelineModule {
    /**
     * Kind.Factory makes each lookup call the factory anew, so no instance is shared between
     * callers.
     */
    val timelineModule: Module = module {
        // Registers the view model as a factory definition in the root scope
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                GooglePayStatusCellViewModel::class,
                null,
                TimelineViewModelFactory,
                Kind.Factory
            )))
    }
}
