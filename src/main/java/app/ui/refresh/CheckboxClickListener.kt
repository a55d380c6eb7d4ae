/*
 * Click handler that flips the custom checkbox, then notifies the data-binding inverse listener,
 * if one is set, so a two-way bound value picks up the new state.
 */
package app.ui.refresh

import android.view.View
import androidx.databinding.InverseBindingListener
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox

internal class CheckboxClickListener(
    private val checkbox: GeneralCheckbox,
    private val callback: InverseBindingListener?
) : View.OnClickListener {
    override fun onClick(view: View) {
        checkbox.isChecked = !checkbox.isChecked
        callback?.onChange()
    }
}
