/*
 * Opens the repayment screen through the fragment's result launcher, so its result code reaches
 * the fragment's callback.
 */
package jaja.co.uk.presentation.screens.homev2

import jaja.co.uk.presentation.screens.repayment.RepaymentActivity

class OpenRepaymentAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val intent = RepaymentActivity.IntentFactory.createIntent(
            context = fragment.requireContext(),
            null
        )

        fragment.repaymentLauncher.launch(intent)
    }
}
