/*
 * View model holding a FAQ recent-searches interactor; its DispatcherProvider argument, named
 * analyticsTracker, goes straight to the CommonViewModel base.
 */
package app.banner.viewmodel;

import dispatchers.DispatcherProvider;

import app.faq.usecase.FaqRecentSearchesInteractor;

import viewmodel.coroutines.CommonViewModel;

public final class ItemViewModel extends CommonViewModel {
    public final FaqRecentSearchesInteractor repository;

    public ItemViewModel(FaqRecentSearchesInteractor repository,
                         DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        this.repository = repository;
    }
}
