/*
 * Expands or collapses the repayments list. Expanding sets the "hide" label, rotates the arrow
 * from 0 to 180 degrees over 300 ms, and shows the list and hint. It also shows the empty message
 * when there are no transactions. Collapsing reverses all of this.
 */
package app.received.repayments

import android.animation.ObjectAnimator
import android.view.View
import app.ui.text.setGone
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.payments.received.ReceivedPaymentsFragment

class ToggleRepaymentsClick(val fragment: ReceivedPaymentsFragment) : (View) -> Unit {

    override fun invoke(clickedView: View) {
        val binding = fragment.binding
        // Only GONE counts as collapsed. A list that is INVISIBLE is treated as expanded, so a
        // click collapses it.
        if (binding.rvRepayments.visibility == View.GONE) {
            binding.toggleLabel.text = fragment.getString(R.string.received_repayments_hide_repayments)
            ObjectAnimator.ofFloat(binding.toggleArrow, View.ROTATION, 0f, 180f)
                .setDuration(300)
                .start()
            binding.rvRepayments.visibility = View.VISIBLE
            binding.tvPaymentProcessingHint.visibility = View.VISIBLE
            // A LiveData value or transactions list that is null counts as empty, so the message
            // also appears before loading completes.
            if (fragment.viewModel
                    .repaymentsLiveData
                    .value?.transactions.isNullOrEmpty()
            ) {
                binding.tvNoRepayments.visibility = View.VISIBLE
            }
        } else {
            binding.toggleLabel.text = fragment.getString(R.string.received_repayments_view_repayments)
            // Rotating from 180 to 360 ends in a pose that looks the same as 0. The next expand,
            // which starts at 0, therefore does not jump.
            ObjectAnimator.ofFloat(binding.toggleArrow, View.ROTATION, 180f, 360f)
                .setDuration(300)
                .start()
            binding.rvRepayments.setGone(true)
            binding.tvPaymentProcessingHint.setGone(true)
            binding.tvNoRepayments.setGone(true)
        }
    }
}
