/*
 * A no-argument action that reads the fragment's lock view model and launches
 * AuthorizationStateLoader, built with that view model and null, in its mainScope.
 */
package app.security.settings

import evtavik.AuthorizationStateLoader
import jaja.co.uk.presentation.screens.security.AppSecurityFragment
import kotlinx.coroutines.launch

class FragmentInvokeAction constructor(
    private val fragment: AppSecurityFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.lockViewModel.value
        viewModel.mainScope.launch(block = AuthorizationStateLoader(viewModel, null))
    }
}
