/*
 * Declares a Koin module that binds six search interfaces to their implementations, each as a
 * factory, so every injection builds a new instance whose constructor arguments Koin resolves by
 * type.
 */
package app.di26

import org.koin.dsl.module
import app.search.recent.RecentSearchCleaner
import app.search.recent.RecentSearchRepository
import app.search.recent.RecentSearchStore
import app.search.recent.SavedKeyProvider
import app.search.recent.SearchDateRangeQuery
import app.search.recent.SearchResultMapper
import app.search6.LastUpdateProvider
import app.search6.RecentSearchRepositoryImpl
import app.search6.SearchInteractorImpl
import app.search6.SearchLimitCall
import app.search6.SearchResultInteractorImpl
import app.search6.SearchResultsFlowImpl

object AppModule {
    val appModule = module {
        // Each get() looks up a definition matching the constructor parameter's type in the loaded
        // modules; if none matches, Koin throws when this factory is resolved, not when the module
        // loads.
        factory<SearchResultMapper> {
            SearchResultInteractorImpl(
                get(),
                get(),
            )
        }

        factory<RecentSearchStore> {
            RecentSearchRepositoryImpl(get())
        }
        factory<RecentSearchCleaner> {
            SearchLimitCall(get())
        }

        factory<RecentSearchRepository> {
            SearchInteractorImpl(
                get(), get(),
                get()
            )
        }

        factory<SavedKeyProvider> {
            LastUpdateProvider(
                get(),
                get(),
                get()
            )
        }

        factory<SearchDateRangeQuery> {
            SearchResultsFlowImpl(get())
        }
    }
}
