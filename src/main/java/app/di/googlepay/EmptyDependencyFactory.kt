/*
 * Hands the ErrorMapper object itself to the graph.
 */
package app.di.googlepay

import app.error.ErrorMapper
import org.koin.core.definition.Definition

/**
 * Each lookup returns the same object instance, even though it is registered as a factory.
 */
internal val EmptyDependencyFactory: Definition<ErrorMapper> = {
    ErrorMapper
  }
