/*
 * Koin module that builds a new PaymentStatusRepository on each request, resolving both its
 * dependencies from the container.
 */
package app.di.modules2

import app.payment2.PaymentStatusRepository
import org.koin.dsl.module

internal val ServiceModule = module {
        factory {
            PaymentStatusRepository(
                ratingStore = get(),
                customerSettingsRepository = get()
            )
        }
    }
