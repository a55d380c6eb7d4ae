package app.viewmodels;

import androidx.lifecycle.ViewModel;

import app.verify.StatusHolder;

/**
 * Keeps the given status holder for the life of this view model.
 */
public final class RepositoryViewModel extends ViewModel {
    public final StatusHolder repository;
    public RepositoryViewModel(StatusHolder statusHolder) {
        this.repository = statusHolder;
    }
}
