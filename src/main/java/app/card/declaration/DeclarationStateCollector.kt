/*
 * Drives the primary button from the declaration submission result. Loading turns the button
 * spinner on. Success turns it off and navigates to the confirmation destination. Error turns it
 * off and shows a generic API error banner.
 */
package app.card.declaration

import app.databinding.DeclarationBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment
import kotlinx.coroutines.flow.FlowCollector
import result.Result
import snackbar.ChatSnackbarParams

public class DeclarationStateCollector(
    private val binding: DeclarationBinding,
    private val fragment: AddCardholderDeclarationFragment
) : FlowCollector<Result<Any?>> {
    public override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is Result.Success<*> -> {
                binding.btnGeneralAction.primaryLoading = false
                fragment.navigate(R.id.confirmationAction)
            }
            is Result.Error -> {
                binding.btnGeneralAction.primaryLoading = false
                // The banner offset is the button's measured height, so the banner is positioned
                // clear of the button.
                fragment.showBanner(fragment.getString(R.string.general_api_error), ChatSnackbarParams.MessagePosition.Offset(binding.btnGeneralAction.getMeasuredHeight()))
            }
            Result.Loading -> binding.btnGeneralAction.primaryLoading = true
        }
    }
}
