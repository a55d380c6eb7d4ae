/*
 * Stores the edit actions from the editor in the view model's customerActions.
 */
package customeredit.viewmodel

suspend fun FetchCustomerActionsSuspend(viewModel: CustomerEditViewModel) {
    viewModel.customerActions = viewModel.fetchActionsUseCase.getEditActions()
}
