/*
 * Collects a cardholder's phone number and its region on one screen. Each edit goes through
 * onPhoneChanged into the activity-scoped AddCardholderViewModel, so the number is shared with
 * other fragments of that activity. The primary button reads the number back from there and asks
 * this fragment's own view model to validate it. Four flows are collected in parallel, each handed
 * to a collector object that receives this fragment. onResume loads the offered regions, and the
 * region picker opens only once regionViewModel.regions holds a list.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.phonenumber

import jaja.co.uk.presentation.common.viewBinding
import analytics.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import app.cardholder.AddCardholderViewModel
import app.cardholder2.CardholderErrorCollector
import app.cardholder2.CardholderStateCollector
import app.cardholder2.AddCardholderPhoneNumberViewModel as CardholderViewModel
import app.cardholder2.PhoneNumberStateCollector
import cardholderphone.RegionsCollector
import app.cardholder2.RegionsViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAddCardholderPhoneNumberBinding
import jaja.co.uk.presentation.common.widgets.input.PhoneNumberInput
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import phone.Region
import app.phone2.PhoneNumber
import region.RegionChooserDialog

class AddCardholderPhoneNumberFragment : BaseFragment(), RegionChooserDialog.RegionChangeListener, PhoneNumberInput.PhoneNumberListener {

    val binding: FragmentAddCardholderPhoneNumberBinding
            by viewBinding(FragmentAddCardholderPhoneNumberBinding::bind)

    // Resolved from the activity's ViewModelStore
    val cardholderViewModel: AddCardholderViewModel by viewModel(ownerProducer = { requireActivity() })
    private val viewModel: CardholderViewModel by viewModel()
    private val regionViewModel: RegionsViewModel by viewModel()

    override fun getLayoutResId() = R.layout.fragment_add_cardholder_phone_number

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled whenever the view drops below STARTED and restart on
            // return, so a stopped or destroyed view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    regionViewModel.availableRegions.filterNotNull()
                        .collect(RegionsCollector(this@AddCardholderPhoneNumberFragment))
                }
                launch {
                    cardholderViewModel.validationResults
                        .collect(PhoneNumberStateCollector(this@AddCardholderPhoneNumberFragment))
                }
                launch {
                    viewModel.cardholderState
                        .collect(CardholderStateCollector(this@AddCardholderPhoneNumberFragment))
                }
                launch {
                    // The binding is read once here, so the error collector keeps this one
                    // instance.
                    val viewBinding = binding
                    viewModel.errorMessage
                        .collect(CardholderErrorCollector(viewBinding, this@AddCardholderPhoneNumberFragment))
                }
            }
        }
    }

    override fun initViews() {
        binding.etPhone.listener = this

        // Filling the field from the shared view model shows any number entered earlier when the
        // screen is shown again.
        val phoneFromViewModel = cardholderViewModel.phoneNumber.value.phoneNumber
        binding.etPhone.setPhone(phoneFromViewModel)

        binding.btnGeneralAction.setOnPrimaryClick {
            // Read at click time, so it holds the latest value pushed by onPhoneChanged.
            val phoneNumber = cardholderViewModel.phoneNumber.value
            // Validation runs in the view model's mainScope, not in the view lifecycle scope.
            viewModel.mainScope.launch { viewModel.validatePhoneNumber(phoneNumber) }
        }
    }

    override fun onRegionClicked() {
        val regions =
            regionViewModel.regions.value ?: return
        val selectedRegion = binding.etPhone.region

        RegionChooserDialog.newInstance(this, regions, selectedRegion, false)
            .show(parentFragmentManager, RegionChooserDialog::class.java.name)
    }

    override fun onRegionChanged(flagResId: Int, region: Region) {
        binding.etPhone.setRegion(region, flagResId)
    }

    override fun onPhoneChanged(phoneNumber: PhoneNumber) {
        cardholderViewModel.updatePhoneNumber(phoneNumber)
    }

    override fun onResume() {
        super.onResume()

        // Only the regions listed in add_ach_regions are offered
        val availableRegions = resources.getStringArray(R.array.add_ach_regions).asList()
        // The result follows the declaration order of Region, not the order of the array, and
        // names that match no constant are dropped.
        val selectedRegions = Region.values().filter { availableRegions.contains(it.name) }

        // Runs on every resume, so the list is fetched again each time.
        regionViewModel.fetchAvailableRegions(selectedRegions)

        cardholderViewModel.analytics.track(
            AnalyticsEvent("card-tab-manage-cards-ach-mobile")
        )
    }
}
