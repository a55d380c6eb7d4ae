/*
 * Setter that copies each non-null address into the mediator and ignores nulls, so the last
 * address stays visible.
 */
package customeredit.viewmodel

import androidx.lifecycle.MediatorLiveData
import customer.CustomerAddress

class NonNullValueSetter(private val liveData: MediatorLiveData<CustomerAddress>) :(CustomerAddress?) -> Unit {
    override fun invoke(value: CustomerAddress?) {
        if (value != null) {
            liveData.value = value
        }
    }
}
