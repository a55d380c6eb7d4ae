/*
 * Posts the navigation source's validation result to editActionsEvent; postValue lets this run off
 * the main thread.
 */
package customeredit.viewmodel

import jaja.co.uk.domain.entity.CustomerEditActions

suspend fun NavigateToEditPhoneSuspend(viewModel: CustomerEditViewModel) {
    viewModel.editActionsEvent.postValue(
        viewModel.navigationUseCase.validate()
    )
}
