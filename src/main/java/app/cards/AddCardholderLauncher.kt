/*
 * Flow collector that, for each Unit signal, starts the add-cardholder activity through the
 * fragment's shareLauncher, so the result goes to the callback that launcher was registered with.
 */
package app.cards

import android.content.Intent
import jaja.co.uk.presentation.screens.card.addnewcardholder.AddCardholderActivity
import jaja.co.uk.presentation.screens.card.manage.ManageCardFragment
import kotlinx.coroutines.flow.FlowCollector

class AddCardholderLauncher(private val fragment: ManageCardFragment) :
    FlowCollector<Unit>
{
    override suspend fun emit(value: Unit)
    {
        fragment.shareLauncher.launch(
            Intent(fragment.requireContext(), AddCardholderActivity::class.java)
        )
    }
}
