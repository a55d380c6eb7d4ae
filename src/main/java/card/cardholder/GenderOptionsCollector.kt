/*
 * Forwards each emitted value to the fragment's gender adapter as a copied List<GenderOption>. The
 * cast is unchecked, so a non-list emission throws ClassCastException.
 */
package card.cardholder

import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment
import app.cardholder.GenderOption
import kotlinx.coroutines.flow.FlowCollector

internal class GenderOptionsCollector<T>(private val fragment: AddCardholderFormFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.genderOptionsAdapter.replaceItems((value as List<GenderOption>).toList())
    }
}
