/*
 * Koin module that builds a new GetAppStatusUseCase on each request and resolves its four
 * dependencies from the container.
 */
package di.search2

import app.versioning.GetAppStatusUseCase
import org.koin.dsl.module

object SearchModules {
    @Suppress("RemoveExplicitTypeArguments")
    val searchModule = module {
        factory<GetAppStatusUseCase> { GetAppStatusUseCase(get(), get(), get(), get()) }
    }
}
