/*
 * ViewModel that holds a PageRepository in the field viewModel and adds no behaviour of its own.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.repositories.PageRepository;

public final class ScreenViewModel extends ViewModel {

    public final PageRepository viewModel;

    public ScreenViewModel(PageRepository viewModel) {
        this.viewModel = viewModel;
    }
}
