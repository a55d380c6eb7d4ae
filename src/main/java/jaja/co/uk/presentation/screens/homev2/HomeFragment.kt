/*
 * Hosts the home screen in a ComposeView and gives its callbacks what they reach back for: one
 * snackbar delegate and a repayment result launcher. The delegate follows the view lifecycle once
 * the view exists. The launcher's callback shows a confirmation snackbar for one result code.
 */
package jaja.co.uk.presentation.screens.homev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.delegates.snackbar.SnackBarDelegateImpl
import snackbar.SnackBarMargin
import app.theme.AppThemeContent
import org.koin.compose.KoinContext

class HomeFragment : Fragment() {

    // The composable content shows its snackbars through this delegate.
    val snackBarDelegate = SnackBarDelegateImpl()
    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires. OpenRepaymentAction launches it, and this callback runs when the launched
     * screen returns.
     */
    val repaymentLauncher =
        registerForActivityResult(StartActivityForResult()) { val resultCode = it.resultCode
            // Result code for which the received-repayments snackbar is shown
            if (resultCode == 325) {
                // requireView throws if the result arrives while the fragment has no view.
                showSnackbar(
                    requireView(),
                    getString(R.string.received_repayments_snackbar),
                    actionClicked = {},
                    showAction = false,
                    marginBottom = SnackBarMargin.Default()
                )
            }
        }

    /**
     * This is the single path to the delegate, used by the launcher callback and by both snackbar
     * callback classes.
     */
    fun showSnackbar(
        view: View,
        message: String,
        actionClicked: () -> Unit,
        showAction: Boolean,
        marginBottom: SnackBarMargin
    ) {
        snackBarDelegate.showSnackBar(view, message, actionClicked, showAction, marginBottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // A new ComposeView is built on each onCreateView, so the composition starts again with
        // each new view.
        val view = ComposeView(context).apply {
            // The Koin of the running program, for the home view models.
            setContent { KoinContext {
                AppThemeContent {
                    HomeContent(this@HomeFragment)
                }
            } }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each new view lifecycle, so the delegate is tied to the current view rather
        // than to the fragment.
        viewLifecycleOwner.lifecycle.addObserver(snackBarDelegate)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
