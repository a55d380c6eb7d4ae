/*
 * Provides FaqRecentSearchesInteractor as a new FaqRecentSearchesInteractorImpl on each lookup. It
 * is built from a FaqSearchDataSource, an ExpiryProvider and a TokenProvider, resolved from the
 * scope in that constructor order. If any of the three cannot be resolved, Koin throws and no
 * interactor is created.
 */
package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.FaqRecentSearchesInteractorImpl
import app.session.ExpiryProvider
import app.session.TokenProvider
import app.faq.usecase.FaqRecentSearchesInteractor
import datasource.FaqSearchDataSource

internal object SyncEngineFactory :
    Function2<Scope, ParametersHolder, FaqRecentSearchesInteractor> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqRecentSearchesInteractor {
        return FaqRecentSearchesInteractorImpl(
            scope.get<FaqSearchDataSource>(FaqSearchDataSource::class, null, null),
            scope.get<ExpiryProvider>(ExpiryProvider::class, null, null),
            scope.get<TokenProvider>(TokenProvider::class, null, null)
        )
    }
}
