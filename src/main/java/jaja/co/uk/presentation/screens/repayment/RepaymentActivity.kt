/*
 * Routes an incoming intent to the right start screen of the repayments navigation graph.
 * IntentFactory packs a DirectDebitDestination, and for MakePayment a default Option, into the
 * intent. onNavControllerReady reads that destination back and picks the graph's start
 * destination. The activity also shows a snackbar when the shared RepaymentViewModel reports an
 * added card or an error.
 */
package jaja.co.uk.presentation.screens.repayment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.repayment.options.Option
import org.koin.androidx.viewmodel.ext.android.viewModel
import repaymentmodel.RepaymentViewModel
import snackbar.ChatSnackbarParams.MessagePosition
import app.menu.ToolbarActivity
import java.io.Serializable

/**
 * Extra key for the parcelled DirectDebitDestination; it is written by createIntent and read by
 * onNavControllerReady, so both must keep using it.
 */
private const val DIRECT_DEBIT_KEY = "arg:destination_payment"
private const val DEFAULT_OPTION_KEY = "defaultOption"

class RepaymentActivity : ToolbarActivity() {

    private val viewModel: RepaymentViewModel by viewModel()

    object IntentFactory {
        fun createIntent(context: Context, destination: DirectDebitDestination?): Intent {
            return Intent(context, RepaymentActivity::class.java).apply {
                // NEW_TASK lets the intent be started from a non-Activity context such as an
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(DIRECT_DEBIT_KEY, destination)

                when (destination) {
                    is DirectDebitDestination.MakePayment -> {
                        // A null option falls back to OUTSTANDING_BALANCE only in this bundle; the
                        // destination extra above still carries MakePayment(null).
                        val option = destination.option ?: Option.OUTSTANDING_BALANCE
                        // Default option handed to the repayment options screen
                        putExtras(Bundle().apply {
                            // Parcelable is checked before Serializable, and the option is stored
                            // under whichever interface Option implements; if it implements
                            // neither, no default is stored.
                            if (Parcelable::class.java.isAssignableFrom(Option::class.java)) {
                                putParcelable(DEFAULT_OPTION_KEY, option as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(Option::class.java)) {
                                putSerializable(DEFAULT_OPTION_KEY, option as Serializable)
                            }
                        })
                    }
                    DirectDebitDestination.SetupDirectDebitChat -> {
                        /* Do Nothing */
                    }
                    DirectDebitDestination.PaymentsList -> {
                        /* Do Nothing */
                    }
                    null -> {
                        /* Do Nothing */
                    }
                }
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // These events come from the view model that the fragments share through sharedViewModel,
        // so results raised there surface here.
        viewModel.addRepaymentCardResultEvent.observe(this) {
            val message = getString(R.string.add_card_card_added_snackbar_notification)
            showSnackBar(message, MessagePosition.Bottom)
        }

        viewModel.errorEvent.observe(this) {
            showErrorMessage(it, MessagePosition.Bottom)
        }
    }

    override fun onNavControllerReady(navController: NavController) {
        val destination: DirectDebitDestination? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(DIRECT_DEBIT_KEY, DirectDebitDestination::class.java)
            } else {
                // Before API 33 the extra is read untyped, and the safe cast turns an unexpected
                // type into null, which takes the null branch below.
                intent?.getParcelableExtra<Parcelable>(DIRECT_DEBIT_KEY) as? DirectDebitDestination
            }

        val destinationId = when (destination) {
            is DirectDebitDestination.MakePayment -> R.id.repaymentOptions
            DirectDebitDestination.SetupDirectDebitChat -> R.id.setupDirectDebitChatFragment
            // PaymentsList and a missing destination behave the same; for example, with direct
            // debit disabled both start at receivedRepayments.
            DirectDebitDestination.PaymentsList -> {
                if (viewModel.isDirectDebitEnabled) {
                    R.id.paymentsFragment
                } else {
                    R.id.receivedRepayments
                }
            }
            null -> {
                if (viewModel.isDirectDebitEnabled) {
                    R.id.paymentsFragment
                } else {
                    R.id.receivedRepayments
                }
            }
        }

        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination at once.
        navController.navInflater.inflate(R.navigation.repayments_graph).apply {
            setStartDestination(destinationId)
        }
            .also {
                navController.graph = it
            }
    }

    @Keep
    sealed class DirectDebitDestination : Parcelable {
        object PaymentsList : DirectDebitDestination() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentsList> = object : Parcelable.Creator<PaymentsList> {
                override fun createFromParcel(parcel: Parcel): PaymentsList {
                    // The marker int is read only to consume what writeToParcel wrote; the
                    // singleton is returned whatever the value.
                    parcel.readInt()
                    return PaymentsList
                }

                override fun newArray(size: Int): Array<PaymentsList?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object SetupDirectDebitChat : DirectDebitDestination() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SetupDirectDebitChat> =
                object : Parcelable.Creator<SetupDirectDebitChat> {
                    override fun createFromParcel(parcel: Parcel): SetupDirectDebitChat {
                        parcel.readInt()
                        return SetupDirectDebitChat
                    }

                    override fun newArray(size: Int): Array<SetupDirectDebitChat?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data class MakePayment(val option: Option?) : DirectDebitDestination() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Example: MakePayment(null) writes 0; MakePayment(OUTSTANDING_BALANCE) writes 1
                // and then "OUTSTANDING_BALANCE".
                if (option == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeString(option.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MakePayment> = object : Parcelable.Creator<MakePayment> {
                    override fun createFromParcel(parcel: Parcel): MakePayment {
                        return MakePayment(
                            if (parcel.readInt() == 0) null else Option.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<MakePayment?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
