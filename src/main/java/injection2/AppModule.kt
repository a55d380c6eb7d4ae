/*
 * Koin module that binds three interfaces to implementations as factories, so each injection
 * builds a new instance. Constructor arguments are resolved by get() from other definitions in the
 * Koin graph.
 */
package injection2

import licenses.BooleanCheck
import licenses.LicenseAvailabilityChecker
import licenses.LicensesFormatter
import licenses.StringSupplier
import licenses.SuspendableTask
import licenses.impl.RefreshLicensesInteractorImpl
import org.koin.dsl.module

object AppModule {
    val appModule = module {

        factory<SuspendableTask> {
            RefreshLicensesInteractorImpl(
                get(),
                get(),
                get()
            )
        }

        factory<StringSupplier> {
            LicensesFormatter(
                get()
            )
        }

        factory<BooleanCheck> {
            LicenseAvailabilityChecker(
                get()
            )
        }
    }


}
