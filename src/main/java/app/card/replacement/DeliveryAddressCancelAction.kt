/*
 * Cancels the delivery address screen: sets result code 101 and finishes the activity, doing
 * nothing once the fragment is detached.
 */
package app.card.replacement

import jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress.DeliveryAddressFragment

class DeliveryAddressCancelAction(
    private val fragment : DeliveryAddressFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.activity?.setResult(101)
        fragment.activity?.finish()
    }
}
