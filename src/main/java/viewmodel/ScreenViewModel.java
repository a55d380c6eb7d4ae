package viewmodel;

import androidx.lifecycle.ViewModel;

import repository.PageRepository;

public final class ScreenViewModel extends ViewModel {

    /**
     * The field is named viewModel but holds the PageRepository.
     */
    public final PageRepository viewModel;

    public ScreenViewModel(PageRepository viewModel) {
        this.viewModel = viewModel;
    }
}
