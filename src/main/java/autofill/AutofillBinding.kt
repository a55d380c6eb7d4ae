/*
 * Ties an autofill tree to a view, fetching the system AutofillManager and running AutofillSetup
 * on the view when constructed.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

/**
 * An autofill target bound to a particular view
 */
class AutofillBinding(
    val view: View,
    val autofillTree: AutofillTree
) : AutofillTarget {

    /**
     * Throws IllegalStateException if the context yields no AutofillManager.
     */
    val autofillManager = view.context
        .getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        AutofillSetup.setup(view)
    }
}
