/*
 * Registers TimelinePresenterFactory as the unqualified ResultFactory, built anew for each lookup.
 */
package app.di.modules

import org.koin.dsl.module
import app.ui.factory.ResultFactory
import app.ui.factory.TimelinePresenterFactory

val featureModule = module {
    factory<ResultFactory>(qualifier = null) { TimelinePresenterFactory() }
}
