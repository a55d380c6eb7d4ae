/*
 * Shows the masked email handed over by the navigation graph and lets the user ask whether
 * changing it is allowed. A primary-button tap calls the view model, and each boolean emitted on
 * emailAllowedFlow picks the next screen: chat on true, contact support on false. Arguments are
 * read lazily, so their first use in initViews is where a bad argument throws.
 */
package jaja.co.uk.presentation.screens.splash.emailConfirmation

import androidx.lifecycle.coroutineScope
import app.email.confirmation.ConfirmEmailNotificationFragmentArgs
import app.email.confirmation.ConfirmEmailNotificationViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentEmailConfirmationBinding
import jaja.co.uk.presentation.common.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.document.ui.BaseFragment

class ConfirmEmailNotificationFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_email_confirmation

    private val args: ConfirmEmailNotificationFragmentArgs by lazy {
        val bundle = requireArguments()
        bundle.classLoader = ConfirmEmailNotificationFragmentArgs::class.java.classLoader
        // Both an absent key and a null value fail with IllegalArgumentException, mirroring
        // generated argument parsing.
        if (!bundle.containsKey("maskedEmail")) {
            throw IllegalArgumentException("Required argument \"maskedEmail\" is missing and does not have an android:defaultValue")
        }
        val maskedEmail = bundle.getString("maskedEmail")
            ?: throw IllegalArgumentException("Argument \"maskedEmail\" is marked as non-null but was passed a null value.")
        ConfirmEmailNotificationFragmentArgs(maskedEmail)
    }
    private val viewModel: ConfirmEmailNotificationViewModel by viewModel()
    private val binding by viewBinding(FragmentEmailConfirmationBinding::bind)

    override fun initViews() {
        binding.tvLinkedEmail.text = args.maskedEmail
        binding.generalButtonGroupView.setOnPrimaryClick { viewModel.changeEmailAllowed() }
    }

    override fun observeViewModel() {
        // Collection runs only while the lifecycle is at least CREATED, so navigation is not
        // attempted before then.
        lifecycle.coroutineScope.launchWhenCreated {
            viewModel.emailAllowedFlow.collect {
                if (it) {
                    navigateTo(R.id.actionChat)
                } else {
                    navigateTo(R.id.confirmEmailContactSupportAction)
                }
            }
        }
    }
}
