/*
 * Applies LiveData updates to a fragment or a view model chosen by kind. It shows or hides a
 * progress overlay, stores a selected credit-limit option, or refreshes the direct debit amount
 * screen and shows a snackbar. For any other kind it clears the CVV input. Each branch casts
 * target and value to the types it expects.
 */
package app.observers

import app.account.model.DirectDebit
import agreement.AgreementParam
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.creditlimit.CreditLimitIncreasesViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.directDebit.amountOption.update.UpdateDirectDebitAmountOptionFragment
import jaja.co.uk.presentation.screens.security.changePin.inputCVV.InputCvvFragment
import androidx.navigation.NavOptions
import snackbar.ChatSnackbarParams

/**
 * Observer class created to handle certain live data updates of fragments and view models
 * - kind: identify which fragment/observable we are dealing with
 * - target: fragment or view model instance
 */
class FragmentVisibilityObserver(val target: Any, val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AuthorizeViewPinFragment
                (value as Boolean).also { show ->
                    with(fragment.binding) {
                        // GONE is used rather than INVISIBLE, so the hidden progress overlay takes
                        // up no layout space.
                        progress.root.visibility = if (show) View.VISIBLE else View.GONE
                    }
                }
            }
            1 -> {
                val viewModel = target as CreditLimitIncreasesViewModel
                // A null parameter is ignored; otherwise only its paramValue is forwarded to
                // selectedOption.
                value as AgreementParam?
                if (value != null) viewModel.selectedOption.postValue(value.paramValue)
            }
            2 -> {
                val fragment = target as UpdateDirectDebitAmountOptionFragment
                value as DirectDebit.AmountOption
                // Pops the current destination inclusively while saving its state, then navigates
                // to the same id with an empty Bundle, so a screen X is replaced by a new X. The
                // !! throws when there is no current destination.
                val popUpToId = fragment.findNavController().currentDestination!!.id
                val navOptions = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(popUpToId, true, true).setEnterAnim(R.anim.slide_in_left)
                    .setExitAnim(R.anim.slide_out_right).setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_left).build()
                fragment.navigate(fragment.findNavController().currentDestination!!.id, Bundle(), navOptions)
                // The snackbar is shown after the navigate call returns, from the fragment that
                // issued that call.
                fragment.showSnackbar(
                    fragment.getString(R.string.received_repayments_snackbar),
                    ChatSnackbarParams.MessagePosition.Bottom
                )
            }
            else -> {
                val fragment = target as InputCvvFragment
                value as Unit?
                fragment.binding.vCvv.clear()
            }
        }
    }
}
