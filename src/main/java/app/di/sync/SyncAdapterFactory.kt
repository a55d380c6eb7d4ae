/*
 * Provides FaqSearchApi as a new ProductSearchSource on each call, wrapping the FaqRepository
 * resolved from the scope. The call passes named arguments, and the constructor parameter fixes
 * the returned type.
 */
package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.ProductSearchSource
import faqdata.FaqSearchApi
import domain.FaqRepository

internal object SyncAdapterFactory : Function2<Scope, ParametersHolder, FaqSearchApi> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqSearchApi {
        return ProductSearchSource(
            scope.get(
                qualifier = null,
                clazz = FaqRepository::class,
                parameters = null
            ),
        )
    }
}
