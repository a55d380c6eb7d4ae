package app.ui.refresh

import android.view.View
import app.databinding.CheckboxBinding
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox

internal class CheckboxClickListener(
    private val checkbox: GeneralCheckbox,
    private val callback: CheckboxBinding.CheckedListener?
) : View.OnClickListener {
    /**
     * Flips the checkbox before notifying, so the callback reads the new state.
     */
    override fun onClick(view: View) {
        checkbox.isChecked = !checkbox.isChecked
        callback?.onChange()
    }
}
