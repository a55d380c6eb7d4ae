/*
 * Mirrors the declaration checked state onto the screen. Each emitted value sets the checkbox,
 * enables the primary button only when checked, and switches the button label to the finish text
 * when checked and the continue text when not.
 */
package app.card.declaration

import app.databinding.DeclarationBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment
import kotlinx.coroutines.flow.FlowCollector

public class CheckedStateCollector(
    private val binding: DeclarationBinding,
    private val fragment: AddCardholderDeclarationFragment
) : FlowCollector<Boolean> {
    public override suspend fun emit(isChecked: Boolean) {
        binding.cbDeclaration.isChecked = isChecked
        binding.btnGeneralAction.setPrimaryEnabled(isChecked)
        binding.btnGeneralAction.setPrimaryText(
            fragment.requireContext().getString(if (isChecked) R.string.add_cardholder_declaration_finish else R.string.add_cardholder_declaration_continue)
        )
    }
}
