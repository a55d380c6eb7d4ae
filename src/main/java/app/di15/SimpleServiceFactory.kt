/*
 * Koin definition that ignores its scope and parameters and returns a new NoOpTimelineHandler on
 * each call.
 */
package app.di15

import app.navigation.NoOpTimelineHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

    internal fun SimpleServiceFactory(scope: Scope, parameters: ParametersHolder): NoOpTimelineHandler = NoOpTimelineHandler()
