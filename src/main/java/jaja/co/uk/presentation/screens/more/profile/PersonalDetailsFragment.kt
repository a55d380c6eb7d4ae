/*
 * Shows the customer's names, phone number, email and address, and sends taps on each row to a
 * navigation destination. onViewReady makes this fragment the click listener for four views.
 * onPostViewCreated reads contacts once to choose which email row to show, then observes
 * view-model LiveData for customer fields, the saved address, edit-action events and whether the
 * phone and email rows are enabled. initViews binds the view model to the layout, requests
 * customer actions and hides the address section for most account types. onClick branches on the
 * view id and, for the email and address rows, on viewModel.customerActions.
 */
package jaja.co.uk.presentation.screens.more.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import dorrerio.AccountType
import app.document.ui.BindingFragment
import customer.Customer
import customer.CustomerAddress
import customeredit.viewmodel.CustomerEditViewModel
import customeredit.viewmodel.NonNullValueSetter
import customeredit.viewmodel.OpenUriAction
import customeredit.viewmodel.RequireNonNullCustomerMapper
import databinding.FragmentPersonalDetailsBinding
import personaldetails.PersonalDetailsItem as EmailItem
import app.money.AddressFormatter
import app.money.PhoneNumberFormat
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.CustomerEditActions.AddressState
import jaja.co.uk.domain.entity.CustomerEditActions.EditActions
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked.ActivateCardBlockEditPhoneNumberFragmentArgs
import kotlinx.coroutines.flow.firstOrNull
import livedata.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.card.action.AccountTier
import app.ui.text.setVisible

class PersonalDetailsFragment :
    BindingFragment<FragmentPersonalDetailsBinding>(),
    View.OnClickListener {

    /**
     * The Koin viewModel() delegate scopes this view model to the fragment; every observer and
     * click branch below goes through it.
     */
    val viewModel: CustomerEditViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_personal_details

    override fun onViewReady() {
        // One shared listener for all four views, so onClick must tell them apart by view id; an
        // id with no branch there does nothing.
        binding.clPhoneNumber.setOnClickListener(this)
        binding.clEmail.setOnClickListener(this)
        binding.clAddress.setOnClickListener(this)
        binding.btnUpdateEmail.setOnClickListener(this)
    }

    override fun onPostViewCreated() {
        // firstOrNull takes only the first contacts emission, so later changes to the pending
        // state do not toggle the rows again. If the flow ends empty, profile is null, pending
        // counts as false and the normal email row shows.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.accountSource.observeContacts().firstOrNull().let { profile ->
                val emailConfirmationPending = profile?.isEmailConfirmationPending == true
                // Exactly one of the two email rows is visible at a time.
                binding.clEmail.setVisible(!emailConfirmationPending)
                binding.clUpdateEmail.setVisible(emailConfirmationPending)
            }
        }

        viewModel.customerLiveData().observe(viewLifecycleOwner) { value: Customer? ->
            value!!.let { customer: Customer ->
                binding.bodyText.text = customer.firstName.orEmpty()
                // Each emission must be non-null because of !!; missing names become empty text.
                binding.captionText.text = customer.lastName.orEmpty()
                binding.linkText.text = PhoneNumberFormat.format(customer.phoneNumber, PhoneNumberFormat.Mode.UI)
                // A null email leaves subtitleText with whatever it showed before.
                customer.email?.let { email: String ->
                    binding.subtitleText.text = email
                }
            }
        }

        // saveStateLiveData feeds a local mediator that is then mapped through
        // RequireNonNullCustomerMapper. A MediatorLiveData only observes its sources while it has
        // an active observer, which the observe call below provides.
        val saveStateSource = MediatorLiveData<CustomerAddress>()
        saveStateSource.addSource(viewModel.saveStateLiveData, ObserverAdapter(NonNullValueSetter(saveStateSource)))
        // requireContext needs the fragment attached, which holds while viewLifecycleOwner is
        // active.
        saveStateSource.map(RequireNonNullCustomerMapper()).observe(viewLifecycleOwner) { value: CustomerAddress? ->
            value!!.let { address: CustomerAddress ->
                binding.titleText.text = AddressFormatter.format(address, requireContext())
            }
        }

        // Each EditActions subtype maps to one navigation action; only PhoneNumberLimit and
        // NeedToActivateCard pass arguments.
        viewModel.editActionsEvent.observe(viewLifecycleOwner) { value: EditActions? ->
            value!!.let { action: EditActions ->
                when (action) {
                    is EditActions.SupportPhoneNumber -> R.id.phoneNumberSupportAction.let { actionId: Int ->
                       navigateTo(actionId)
                    }
                    is EditActions.PhoneNumberLimit -> Bundle().apply {
                        // The destination must read the limit status under this same key, and the
                        // value must be Serializable.
                        putSerializable("cvv_limit_status", action.limitStatus)
                    }.let { bundle: Bundle ->
                        R.id.actionEditPhoneNumberLimit.let { actionId: Int ->
                            navigateTo(actionId, bundle)
                        }
                    }
                    is EditActions.NeedToRequestCard -> R.id.editPhoneNeedToRequestCardAction.let { actionId: Int ->
                       navigateTo(actionId)
                    }
                    is EditActions.NeedToActivateCard -> ActivateCardBlockEditPhoneNumberFragmentArgs(
                        action.creditCard
                    ).toBundle().let { bundle: Bundle ->
                        R.id.editPhoneNeedToActivateCardAction.let { actionId: Int ->
                            navigateTo(actionId, bundle)
                        }
                    }
                    is EditActions.PhoneNumber -> R.id.phoneNumberAction.let { actionId: Int ->
                        navigateTo(actionId)
                    }
                }
            }
        }
        // Only the pair's second value is used; it both enables the phone row and shows its arrow.
        viewModel.combinedStateLiveData.observe(viewLifecycleOwner) { value ->
            value!!.second.let { visible: Boolean ->
                binding.clPhoneNumber.isEnabled = visible
                binding.ivPhoneArrow.setVisible(visible)
            }
        }
        // Same pattern as the phone row, driven by a separate LiveData.
        viewModel.filteredActionsLiveData.observe(viewLifecycleOwner) { value: Boolean? ->
            value!!.let { visible: Boolean ->
                binding.clEmail.isEnabled = visible
                binding.ivEmailArrow.setVisible(visible)
            }
        }
    }

    override fun initViews() {
        // Registers the view model as a data-binding variable so layout expressions can read it.
        binding.setVariable(7, viewModel)
        // onClick reads viewModel.customerActions and ignores taps on the email, update-email and
        // address views while it is null.
        viewModel.fetchCustomerActions()

        viewModel.accountState.run {
            // Reads the current values once; later changes are not observed. Both must match, so
            // DEFAULT with a non-PRIMARY tier still hides the address.
            val isDefaultPrimaryAccount: Boolean = accountType.value == AccountType.DEFAULT && accountTier.value == AccountTier.PRIMARY
            // The address section is hidden for any other account.
            if (!isDefaultPrimaryAccount) {
                binding.hvAddressHeader.setVisible(false)
                binding.clAddress.setVisible(false)
            }
        }
    }

    override fun onClick(view: View?) {
        runDebounced {
            // A null view gives a null id, which matches no branch, so the tap is ignored.
            view?.id.let { id: Int? ->
                when (id) {
                    R.id.clPhoneNumber -> viewModel.navigateToEditPhone()
                    R.id.btnUpdateEmail -> viewModel.customerActions?.let { customerActions: CustomerEditActions ->
                        if (customerActions.canChangeEmail) {
                            navigateTo(R.id.actionConfirmFragment)
                        } else {
                            navigateTo(R.id.confirmEmailSupportAction)
                        }
                    }
                    R.id.clEmail -> viewModel.customerActions?.let { customerActions: CustomerEditActions ->
                        if(customerActions.canChangeEmail) {
                            // A null item from textProvider means nothing happens. Text goes
                            // straight to email editing, while LinkItem shows a confirm dialog
                            // whose action is OpenUriAction built from that item.
                            viewModel.textProvider.get()?.let { emailItem ->
                                when (emailItem) {
                                    is EmailItem.Text -> navigateTo(R.id.emailAction)
                                    is EmailItem.LinkItem -> getDialogsManager().showConfirmDialog(
                                        emailItem.title,
                                        emailItem.message,
                                        emailItem.url,
                                        emailItem.analyticsName,
                                        OpenUriAction(this@PersonalDetailsFragment, emailItem),
                                        null,
                                    )
                                }
                            }
                        } else {
                            navigateTo(R.id.emailSupportAction)
                        }
                    }
                    R.id.clAddress -> viewModel.customerActions?.let { customerActions: CustomerEditActions ->
                        val addressState: AddressState = when {
                            // The order of checks matters: if hasInactivePrimaryCards is true and
                            // canChangeAddress is false, the result is NEW_CARD_ALREADY_REQUESTED,
                            // not REACHED_EDIT_LIMIT.
                            customerActions.hasInactivePrimaryCards || customerActions.hasInactiveSupplementaryCard -> AddressState.NEW_CARD_ALREADY_REQUESTED
                            !customerActions.canChangeAddress -> AddressState.REACHED_EDIT_LIMIT
                            else -> AddressState.CAN_EDIT
                        }
                        when (addressState) {
                            // NEW_CARD_ALREADY_REQUESTED and CAN_EDIT both go to
                            // currentAddressAction and differ only in this boolean flag.
                            AddressState.NEW_CARD_ALREADY_REQUESTED -> Bundle().apply {
                                putBoolean("current_customer_address_is_inactive_card", true)
                            }.let { bundle: Bundle ->
                                navigateTo(R.id.currentAddressAction, bundle)
                            }
                            AddressState.REACHED_EDIT_LIMIT -> navigateTo(R.id.currentAddressSupportAction)
                            AddressState.CAN_EDIT -> Bundle().apply {
                                putBoolean("current_customer_address_is_inactive_card", false)
                            }.let { bundle1: Bundle ->
                                navigateTo(R.id.currentAddressAction, bundle1)
                            }
                        }
                    }
                }
            }
        }
    }
}
