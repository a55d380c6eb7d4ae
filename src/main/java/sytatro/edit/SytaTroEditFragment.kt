/*
 * Collects a phone number for an additional cardholder, reformats it as it is typed for the
 * selected region, and submits it through the view model. Each edit reaches afterTextChanged,
 * which reformats the text, stores it as phoneInput and calls validate. The phoneValidation
 * observer then sets the error text, divider colour and button state. A primary click joins the
 * prefix and the input, normalizes them onto the cardholder info and calls submitInfo. The
 * submitResult observer either shows the error or calls handleSubmitResult.
 */
package sytatro.edit

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAdditionalCardholdersEditBinding
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import jaja.co.uk.presentation.common.viewBinding
import sytatro.edit.EditAdditionalCardholdersViewModel.PhoneValidationResult
import app.money.PhoneNumberFormat as PhoneNumberNormalizer
import org.koin.androidx.viewmodel.ext.android.viewModel
import phone.PhoneNumberDefinition
import phone.Region
import app.phoneinput.PhoneNumberFormatter
import region.RegionChooserDialog
import result.Result
import app.document.ui.BaseFragment

/**
 * Being open, with open handleSubmitResult and getCardholderInfo, lets a subclass change what
 * follows a successful submit and which info object receives the number.
 */
open class SytaTroEditFragment :
    BaseFragment(),
    TextWatcher,
    RegionChooserDialog.RegionChangeListener {

    private val viewModel: EditAdditionalCardholdersViewModel by viewModel()
    private val binding by viewBinding(FragmentAdditionalCardholdersEditBinding::bind)
    /**
     * Shared by afterTextChanged and onRegionChanged, so typed and region-switched text are
     * formatted the same way.
     */
    private val phoneFormatter = PhoneNumberFormatter()

    /** Once the number is sent: the cardholder gets the share message and the step closes. */
    open fun handleSubmitResult(result: Result<Unit>) {
        shareMessage()
        findNavController().popBackStack()
    }

    /** The cardholder the list or manage-cards screen handed over; the number entered is written onto it. */
    open fun getCardholderInfo(): SytaTroInfo = handedOverInfo

    /**
     * Lazy, so the argument is read and cast once and every later call returns the same object; a
     * missing or non-SytaTroInfo argument makes the cast throw on first access.
     */
    private val handedOverInfo by lazy { requireArguments().getSerializable("additionalCardholderInfo") as SytaTroInfo }

    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_additional_cardholders_edit

    override fun initViews() {
        with(binding) {
            // The button stays disabled until phoneValidation reports SUCCESS.
            btnGeneralAction.setPrimaryEnabled(false)
            // Only gaining focus sets the primary colour; losing focus leaves the divider colour
            // as the last validation left it.
            etPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    horizontalDivider.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }
            }

            etPhoneNumber.addTextChangedListener(this@SytaTroEditFragment)

            // Only Region entries whose name appears in this array are offered.
            val regionCodes = resources.getStringArray(R.array.ach_regions).toList()
            val availableRegions = Region.values().filter { regionCodes.contains(it.name) }.toTypedArray()

            // With fewer than two matching regions the prefix group gets no click listener, so the
            // region cannot be changed here.
            if (availableRegions.size >= 2) {
                clPrefixGroup.setOnClickListener {
                    RegionChooserDialog.newInstance(
                        this@SytaTroEditFragment,
                        availableRegions,
                        viewModel.selectedRegion,
                        showSupport = false
                    ).show(parentFragmentManager, RegionChooserDialog::class.java.name)
                }
            }
        }
    }

    override fun onPostViewCreated() {
        viewModel.run {
            submitResult.observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Error -> {
                        with(binding) {
                            inputPhoneLayout.isErrorEnabled = true
                            // A null message falls back to the "already in use" text.
                            inputPhoneLayout.error = it.message
                                ?: requireContext().getString(R.string.additional_cardholders_error_phone_number_is_already_in_use)
                            // After a submit error the button stays off until the next edit
                            // validates as SUCCESS.
                            btnGeneralAction.setPrimaryEnabled(false)
                            horizontalDivider.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.error01)
                            )
                        }
                    }
                    is Result.Success -> handleSubmitResult(it)
                    else -> {}
                }
            }

            // Each of the three validation states sets the error flag, the button and the divider
            // colour together, so every state leaves them consistent.
            phoneValidation.observe(viewLifecycleOwner) { result ->
                when (result) {
                    PhoneValidationResult.SUCCESS -> {
                        with(binding) {
                            inputPhoneLayout.isErrorEnabled = false
                            btnGeneralAction.setPrimaryEnabled(true)
                            horizontalDivider.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            )
                        }
                    }
                    PhoneValidationResult.PHONE_INVALID -> {
                        with(binding) {
                            inputPhoneLayout.isErrorEnabled = true
                            inputPhoneLayout.error = requireContext().getString(R.string.additional_cardholders_error_invalid_phone_number)
                            btnGeneralAction.setPrimaryEnabled(false)
                            horizontalDivider.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.error01)
                            )
                        }
                    }
                    PhoneValidationResult.SHOULD_ENTER_DIFFERENT_NUMBER -> {
                        with(binding) {
                            inputPhoneLayout.isErrorEnabled = true
                            inputPhoneLayout.error = requireContext().getString(R.string.additional_cardholders_error_enter_different_phone_number)
                            btnGeneralAction.setPrimaryEnabled(false)
                            horizontalDivider.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.error01)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        binding.run {
            btnGeneralAction.setOnPrimaryClick {
                // The text already holds the formatter's output, so the normalizer receives the
                // prefix label followed by the formatted digits.
                val phoneNumberInput = binding.etPhoneNumber.text.toString()
                getCardholderInfo().phoneNumber = PhoneNumberNormalizer.format(
                    value = tvPhonePrefix.text.toString() + phoneNumberInput,
                    mode = PhoneNumberNormalizer.Mode.INTERNAL
                )
                // With the default getCardholderInfo, both calls return the lazy instance, so the
                // submitted object carries the phoneNumber just set.
                viewModel.submitInfo(getCardholderInfo())
            }
        }
    }

    override fun onAttachReady() {
        val title = requireContext().resources.getString(R.string.additional_cardholders_confirmation_page_title)
        // The title string is a format pattern that takes the cardholder's name.
        setActivityTitle(String.format(title, getCardholderInfo().cardholderName), addBackIcon = true)
    }

    override fun onRegionChanged(flagResId: Int, region: Region) {
        // Set first, because validate and formatPhone both read viewModel.selectedRegion.
        viewModel.selectedRegion = region

        // Re-validate phone number
        viewModel.validate()

        // The listener stays attached here, so clear fires afterTextChanged with empty text and
        // insert fires it again with the reformatted text; the final phoneInput and validation
        // therefore match the new region.
        binding.etPhoneNumber.text?.toString()?.let {
            binding.etPhoneNumber.text?.clear()
            binding.etPhoneNumber.text?.insert(
                0,
                phoneFormatter.formatPhone(it, viewModel.selectedRegion)
            )
        }
        // A region missing from definitionsByCountry leaves the prefix label empty.
        binding.tvPhonePrefix.text = PhoneNumberDefinition.definitionsByCountry[region]?.prefix
        binding.ivFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), flagResId))
    }

    /**
     * Back is always allowed, after focus is dropped and the keyboard is hidden.
     */
    override fun shouldAllowBack(): Boolean {
        binding.etPhoneNumber.clearFocus()
        hideKeyboard()
        return true
    }

    override fun beforeTextChanged(
        text: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no-op
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no-op
    }

    override fun afterTextChanged(editable: Editable) {
        with(binding.etPhoneNumber) {
            // Detached while the text is rewritten, because clearing and inserting would otherwise
            // call this method again from inside itself.
            removeTextChangedListener(this@SytaTroEditFragment)
            editable.toString().let {
                editable.clear()
                editable.insert(0, phoneFormatter.formatPhone(it, viewModel.selectedRegion))
            }
            addTextChangedListener(this@SytaTroEditFragment)
        }
        // Read after reformatting, so the view model validates the formatted text.
        viewModel.phoneInput = editable.toString()
        viewModel.validate()
    }

    fun shareMessage() {
        val activity = requireActivity()
        val message = requireContext().getString(R.string.additional_cardholders_share_message)
        // Hands the share message to a system chooser as plain text, with an empty chooser title.
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }, ""))
    }
}
