/*
 * Registers Koin factories, so each lookup builds a new DeviceTimeChecker or DeviceTimeRepository
 * from the graph's TimeSource and, for the checker, AnalyticsTracker.
 */
package device.di

import analytics.AnalyticsTracker
import device.DeviceTimeChecker
import device.DeviceTimeRepository
import org.koin.dsl.module
import timing.TimeSource

internal val deviceModule = module {
    factory<DeviceTimeChecker> {
        DeviceTimeChecker(
            get<TimeSource>(),
            get<AnalyticsTracker>()
        )
    }
    factory<DeviceTimeRepository> {
        DeviceTimeRepository(
            get<TimeSource>()
        )
    }
}
