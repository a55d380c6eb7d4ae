/*
 * Koin module that builds a new SessionHolder from two injected dependencies on each request.
 */
package app.payment3

import org.koin.core.module.Module
import org.koin.dsl.module
import session2.SessionHolder

internal object PaymentModules {

    val module: Module = module {
        factory { SessionHolder(get(), get()) }
    }

}
