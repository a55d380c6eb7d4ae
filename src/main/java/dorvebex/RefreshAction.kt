/*
 * Callback that starts an AuthorizationStateLoader, built from the screen's refreshViewModel, on
 * that view model's mainScope.
 */
package dorvebex

import evtavik.AuthorizationStateLoader
import kotlinx.coroutines.launch

class RefreshAction(val owner: DorveBexScreen) : () -> Unit {

    override fun invoke() {
        owner.refreshViewModel.let {
            it.mainScope.launch(block = AuthorizationStateLoader(it, null))
        }
    }

}
