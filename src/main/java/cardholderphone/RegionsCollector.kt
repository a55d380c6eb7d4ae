package cardholderphone

import jaja.co.uk.presentation.screens.card.addnewcardholder.phonenumber.AddCardholderPhoneNumberFragment
import kotlinx.coroutines.flow.FlowCollector
import phone.Region

/** The regions a new cardholder's number may come from: the prefix opens the chooser only when there are two or more. */
class RegionsCollector(private val fragment: AddCardholderPhoneNumberFragment) : FlowCollector<Array<Region>> {
    override suspend fun emit(value: Array<Region>) {
        fragment.binding.etPhone.canShowRegionsDialog = value.size >= 2
    }
}
