/*
 * Shows the confirmation for an additional cardholder. A lazily resolved Koin view model, built
 * with the cardholder read from the fragment's arguments, supplies the phone number and titles.
 * Its result decides between an error banner and sharing, then leaving. Views are bound by
 * ConfirmationViewBinder, click handlers are attached in onViewReady and observers in
 * onPostViewCreated, all tied to the view lifecycle.
 */
package app.cardholder.confirmation

import jaja.co.uk.presentation.common.viewBinding
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.money.PhoneNumberFormat
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.databinding.ConfirmationBinding
import app.document.ui.BaseFragment
import app.ui.util.ViewUtils
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import result.Result
import jaja.asda.co.uk.R

open class SytaTroConfirmationFragment: BaseFragment() {

    private val binding: ConfirmationBinding by viewBinding(ConfirmationViewBinder)

    /**
     * Not synchronized (NONE), so first access must come from the main thread; the view model is
     * resolved only on first use, which is also when the arguments are read.
     */
    private val actionDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelSupplier(
            this,
            FragmentProvider(this),
            InfoProvider(this)
        )()
    }

    // Binds the confirmation layout, failing with the name of the first missing view
    object ConfirmationViewBinder : (View) -> ConfirmationBinding {
        override fun invoke(view: View): ConfirmationBinding {
            // resId is updated before each lookup so that, when a view is missing, the thrown
            // message names the first one not found.
            var resId = R.id.btnGeneralAction
            ViewUtils.findNestedViewById<GeneralButtonGroupView>(
                resId,
                view
            )?.let { button ->
                resId = R.id.tvPhoneNumber
                ViewUtils.findNestedViewById<NoPaddingTextView>(resId, view)?.let { phoneNumber ->
                    resId = R.id.tvPhoneNumberLabel
                    // The label is only checked for presence; it is not kept in the binding.
                    ViewUtils.findNestedViewById<NoPaddingTextView>(resId, view)?.let {
                        resId = R.id.tvTitle
                        ViewUtils.findNestedViewById<NoPaddingTextView>(resId, view)?.let { title ->
                            return ConfirmationBinding(view as ConstraintLayout,button,phoneNumber,title)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(resId)}")
        }
    }

    /**
     * Handed to Koin as a function, so the arguments are read when the view model is created, not
     * when this provider is constructed.
     */
    private class InfoProvider(val fragment: SytaTroConfirmationFragment) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(fragment.getCardholdersInfo())
        }
    }

    private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override
        fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * Resolves the view model from the provided fragment's ViewModelStore, so it survives
     * configuration changes for that fragment; extras and Koin scope come from the same fragment
     * here.
     */
    private class ViewModelSupplier(
        private val fragment: Fragment,
        private val fragmentProvider: () -> Fragment,
        private val infoProvider: () -> ParametersHolder
    ) : () -> AdditionalCardholderConfirmationViewModel {
        @OptIn(KoinInternalApi::class)
        override fun invoke(): AdditionalCardholderConfirmationViewModel {
            val fragment = fragmentProvider()
            // The cast always holds, since every Fragment implements ViewModelStoreOwner.
            val viewModelStore = (fragment as ViewModelStoreOwner).viewModelStore

            val defaultViewModelCreationExtras = this.fragment.defaultViewModelCreationExtras

            val fragmentScope = this.fragment.getKoinScope()

            val kClass = AdditionalCardholderConfirmationViewModel::class

            // Key and qualifier are null, so there is one instance per store for this class.
            return resolveViewModel(
                vmClass = kClass,
                viewModelStore = viewModelStore,
                key = null,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = fragmentScope,
                parameters = infoProvider
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_additional_cardholders_confirmation

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(
            SubmitInfoLauncher(this)
        )
        binding.btnGeneralAction.setOnSecondaryClick(
            OpenEditPhoneNumberAction(this)
        )
    }

    override fun onPostViewCreated() {
        // Loading and any other states are ignored, an Error without a message shows nothing, and
        // a Success triggers handleEvent.
        actionDelegate.value.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    it.message?.let { errorState ->
                        showDefaultBanner(errorState)
                    }
                }
                is Result.Success -> {
                    handleEvent(it)
                }
                else -> {}
            }
        }
        actionDelegate.value.cardholderLiveData.observe(viewLifecycleOwner){
            // Each emission refreshes the formatted phone number and fills the cardholder name
            // into the page title and heading format strings.
            binding.tvPhoneNumber.text = PhoneNumberFormat.format(it.phoneNumber, PhoneNumberFormat.Mode.UI)
            setActivityTitle(requireContext().resources.getString(R.string.additional_cardholders_confirmation_page_title).format(it.cardholderName),true)
            binding.tvTitle.text = requireContext().getString(R.string.additional_cardholders_confirmation_title).format(it.cardholderName)
        }
    }

    fun shareConfirmation(){
        val activity = requireActivity()
        val text = requireContext().getString(R.string.additional_cardholders_share_message)

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"

        // The chooser has an empty title, and the shared text is the fixed share message with no
        // cardholder details.
        val shareIntent = Intent.createChooser(sendIntent, "")
        // requireActivity throws if the fragment is not attached.
        activity.startActivity(shareIntent)
    }

    /** The view model of this confirmation, holding the cardholder and the submission's result. */
    val viewModel: AdditionalCardholderConfirmationViewModel get() = actionDelegate.value

    /** Once the details are sent: the confirmation is shared and the step closes. */
    open fun handleEvent(result: Result<Unit>) {
        shareConfirmation()
        findNavController().popBackStack()
    }

    /** The cardholder the list or manage-cards screen handed over. */
    open fun getCardholdersInfo(): SytaTroInfo = requireArguments().getSerializable("additionalCardholderInfo") as SytaTroInfo

}
