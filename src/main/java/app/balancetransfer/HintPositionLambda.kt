/*
 * Callback that ignores its view argument and shows the maximum-allowed hint through the
 * fragment's context helper, cast to ErrorDialog. It places the hint at the anchor's window x and
 * at the anchor's window y plus its height.
 */
package app.balancetransfer

import android.view.View
import app.tooltip.ErrorDialog
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferFragment

class HintPositionLambda(private val fragment: BalanceTransferFragment) : Function1<View, Unit>
{
    override fun invoke(view: View)
    {
        // Shows the hint just below the anchor view
        val (x, y) = IntArray(2).also { fragment.binding.hintAnchor.getLocationInWindow(it) }
        (fragment.contextHelper.value as ErrorDialog)
            .show(
                x,
                y + fragment.binding.hintAnchor.height,
                fragment.getString(R.string.balance_transfer_max_allowed_hint)
            )
    }
}
