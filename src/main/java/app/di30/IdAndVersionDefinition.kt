package app.di30

import app.prompt.ActivityTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates singleton instance of [ActivityTracker]
 */
val IdAndVersionDefinition: Scope.(ParametersHolder) -> Any = {
    ActivityTracker(activity = androidContext(), tag = "IdAndV")
}
