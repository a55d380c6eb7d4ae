/*
 * Runs one UI action on a stored target, chosen by the kind code. Kind 0 shows the soft keyboard
 * for a view, and kinds 1 to 5 call a static helper, invoke a lambda, bind the chat money input or
 * drive a fragment. Kinds 6 and above finish the host activity. The target must be of the type
 * cast for its kind, or run throws ClassCastException.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.chat.input.ChatInputView
import app.document.ui.BaseFragment
import com.garsavex.sdk.internal.m40_2
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.paymentBounced.PaymentBouncedFragment
import jaja.co.uk.presentation.screens.repayment.complete.RepaymentCompletedFragment
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsFragment
import jaja.co.uk.presentation.screens.verification.results.ui.IdvWaitingForResultsFragment
import app.event.NotificationsEvent
import kotlin.jvm.functions.Function0

class UiActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }

            1 -> m40_2.l(target as m40_2)

            2 -> {
                val fn = target as Function0<*>
                fn.invoke()
            }

            3 -> {
                val input = target as ChatInputView
                val view = input.moneyEditText
                input.baseFragment.onInputBound(view)
            }

            4 -> {
                val fragment = target as PaymentBouncedFragment
                fragment.navigateTo(R.id.viewBankDetailsAction)
            }

            5 -> {
                val fragment = target as RepaymentCompletedFragment
                fragment.finishWithResult()
            }

            6 -> {
                val fragment = target as EnableNotificationsFragment

                // Returns early if the fragment is not added, is detached or is being removed, so
                // no event is sent and no activity is finished.
                if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) return

                // Any exception from sending the event or finishing the activity is caught by
                // runCatching and dropped.
                runCatching {
                    val vm = fragment.viewModel.value
                    val event = NotificationsEvent()
                    vm.events.send(event)
                    fragment.activity?.finish()
                    Unit
                }
            }

            else -> {
                // Any kind other than 0 to 6 lands here, so the target must then be an
                // IdvWaitingForResultsFragment.
                val fragment = target as IdvWaitingForResultsFragment

                if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) return

                runCatching {
                    fragment.activity?.run {
                        // -1 is Activity.RESULT_OK, which is set for the caller before the
                        // activity finishes.
                        setResult(-1)
                        finish()
                    }
                    Unit
                }
            }
        }
    }
}
