/*
 * Click handler that hides the fragment's button, then runs ProvisionCardCoroutine with the view
 * model inside its mainScope.
 */
package googlepay

import android.view.View
import kotlinx.coroutines.launch

class ProvisionClickListener(private val fragment: GooglePayProvisioningFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hideButton()
        fragment.viewModel.mainScope.launch { ProvisionCardCoroutine(fragment.viewModel).run() }
    }
}
