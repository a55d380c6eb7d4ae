/*
 * Binds AlternateTimelinePresenterFactory to the unqualified ResultFactory, with a new instance
 * created on every lookup.
 */
package app.di.modules

import org.koin.dsl.module
import app.ui.factory.AlternateTimelinePresenterFactory
import app.ui.factory.ResultFactory

val secondFeatureModule = module {
    factory<ResultFactory>(qualifier = null) { AlternateTimelinePresenterFactory() }
}
