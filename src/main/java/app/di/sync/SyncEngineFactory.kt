package app.di.sync

import app.search.FaqRecentSearchesInteractorImpl
import app.session.ExpiryProvider
import app.session.TokenProvider
import faq.FaqRecentSearchesInteractor
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope
import repository.FaqSearchDataSource

internal object SyncEngineFactory :
    Function2<Scope, ParametersHolder, FaqRecentSearchesInteractor> {

    /**
     * The three lookups follow the constructor's order: data source, expiry provider, token
     * provider. The parameters holder p2 is never read.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FaqRecentSearchesInteractor {
        return FaqRecentSearchesInteractorImpl(
            scope.a(null, FaqSearchDataSource::class, null),
            scope.a(null, ExpiryProvider::class, null),
            scope.a(null, TokenProvider::class, null)
        )
    }
}
