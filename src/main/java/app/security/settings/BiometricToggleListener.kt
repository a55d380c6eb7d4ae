/*
 * Forwards each switch change to the binding's view model as the new biometric setting; nothing
 * happens while the binding has no view model.
 */
package app.security.settings

import android.widget.CompoundButton
import app.databinding.AbstractSettingsBinding

class BiometricToggleListener constructor(
    private val holder: AbstractSettingsBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.viewModel?.updateBiometric(isChecked)
    }
}
