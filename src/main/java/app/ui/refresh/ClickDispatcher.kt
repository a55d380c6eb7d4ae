/*
 * A single click listener that picks its action from an integer type and casts the stored target
 * to the matching class. Type 0 dismisses a repayment banner, 1 forwards a passcode cancel, 2
 * reports a card-holder form delete, 3 opens the last statement, and any other value reports an
 * authorization row selection.
 */
package app.ui.refresh

import android.view.View
import jaja.co.uk.presentation.common.widgets.RepaymentBannerView
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.CardHolderFormViewHolder
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsFragment
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations.TransactionAuthorizationsAdapter

internal class ClickDispatcher(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A type that does not match the target's actual class throws ClassCastException.
        when (type) {
            0 -> {
                val bannerView = target as RepaymentBannerView
                bannerView.dismiss(bannerView.binding.root, 500L)
            }
            1 -> (target as PasscodeView).listener?.onCancelClicked()
            2 -> {
                val holder = target as CardHolderFormViewHolder
                holder.listener?.onDeleteClick(holder.bindingAdapterPosition)
            }
            3 -> (target as RepaymentOptionsFragment).onLastStatementClicked()
            else -> {
                val holder = target as TransactionAuthorizationsAdapter.AuthorizationViewHolder
                holder.listener.onSelected(holder.bindingAdapterPosition)
            }
        }
    }
}
