/*
 * Flow collector that treats each emitted Int as a string resource id and shows the resolved text
 * in a snackbar.
 */
package app.cards

import jaja.co.uk.presentation.screens.card.manage.ManageCardFragment
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val fragment: ManageCardFragment
) : FlowCollector<Int>
{
    override suspend fun emit(value: Int)
    {
        fragment.showSnackbar(fragment.getString(value))
    }
}
