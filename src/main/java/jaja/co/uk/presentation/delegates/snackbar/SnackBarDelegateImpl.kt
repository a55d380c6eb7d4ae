/*
 * Shows snackbars by handing every argument unchanged to the shared displaySnackBar helper; the
 * lifecycle observer side reacts to no events.
 */
package jaja.co.uk.presentation.delegates.snackbar

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import snackbar.SnackBarMargin as BaseActivity
import common.displaySnackBar

class SnackBarDelegateImpl : LifecycleEventObserver {
    fun showSnackBar(
        view: View?, message: String?, actionClicked: () -> Unit,
        addClickListener: Boolean, marginBottom: BaseActivity
    ) {
        displaySnackBar(view, message, actionClicked, addClickListener, marginBottom)
    }

    /**
     * Left empty, so registering this delegate with a lifecycle owner has no effect on the
     * snackbars it shows.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}
}
