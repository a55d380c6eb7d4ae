package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.ProductSearchSource
import faq.FaqSearchApi
import repository.FaqRepository

/**
 * FaqSearchApi is built as ProductSearchSource, which takes only a FaqRepository; p2 is never
 * read.
 */
internal object SyncAdapterFactory : Function2<Scope, ParametersHolder, FaqSearchApi> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqSearchApi {
        return ProductSearchSource(
            scope.a(
                null,
                FaqRepository::class,
                null
            ),
        )
    }
}
