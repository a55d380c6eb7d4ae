/*
 * Renders the date-of-birth section for the fragment's view model inside AppTheme when invoke() is
 * called from a composition.
 */
package card.cardholder

import androidx.compose.runtime.Composable
import app.cardholder.form.DateOfBirthSection
import app.theme.AppTheme
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment

internal class FormScreenComposable(private val fragment: AddCardholderFormFragment) {

    @Composable
    fun invoke() {
        AppTheme {
            DateOfBirthSection(fragment.viewModel)
        }
    }
}
