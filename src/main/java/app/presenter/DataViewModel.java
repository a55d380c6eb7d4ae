package app.presenter;

import androidx.lifecycle.j_2;
import androidx.lifecycle.t_2;

import dispatchers.DispatcherProvider;
import app.customer.ItemRepository;

import viewmodel.coroutines.CommonViewModel;

public final class DataViewModel extends CommonViewModel {
    public final ItemRepository repository;
    public final j_2 liveData;

    public DataViewModel(ItemRepository repository, DispatcherProvider tracker) {
        super(tracker);
        this.repository = repository;
        // Items are collected in mainScope's coroutine context, so the collection runs only while
        // that scope is active.
        this.liveData = t_2.d(repository.observeItems(), this.mainScope.getCoroutineContext(), 2);
    }
}
