/*
 * Registers a Koin factory, so each Clock injection gets a new instance.
 */
package koinModules

import time.Clock

object DependencyModules {
    val module = org.koin.dsl.module {
        factory<Clock> { Clock() }
    }
}
