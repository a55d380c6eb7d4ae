/*
 * Handles an observed event according to kind. With kind 0, the owner is treated as a
 * CreatePasswordFragment: the password is returned to the calling activity with RESULT_OK, and the
 * activity then finishes. Any other kind treats the owner as a TransactionsController.
 */
package passwordscreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment
import kotlinx.coroutines.launch
import transactions.TransactionsController

class ResultObserver(
    private val ownerRef: Any?,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(eventValue: Any?) {
        when (kind) {
            0 -> {
                val fragment = ownerRef as CreatePasswordFragment
                val password = eventValue as String
                val intent = Intent().apply {
                    putExtra("password", password)
                }
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            else -> {
                val controller = ownerRef as TransactionsController
                val transactions = eventValue as List<*>
                // Cancelling the previous job first means a newer list replaces any collection
                // that is still in progress.
                controller.transactionsJob?.cancel()
                controller.transactionsJob = controller.mainScope.launch {
                    collectTransactions(controller, transactions)
                }
            }
        }
    }
}
