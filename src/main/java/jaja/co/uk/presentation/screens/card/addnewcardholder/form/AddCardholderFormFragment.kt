/*
 * Builds the add-cardholder form screen: a one-column list of gender options, first and last name
 * fields that go through a name filter and a 35-character cap, and a Compose area for the date of
 * birth. initViews sets up the adapter, filters and Compose content. onViewReady attaches text
 * watchers, focus listeners and the continue action. onPostViewCreated feeds the view model's
 * options and loading flows to collectors while the view is started. A tapped option comes back
 * through onOptionSelected and is passed to the shared view model.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.form

import analytics.AnalyticsEvent
import android.text.InputFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.document.ui.BaseFragment
import app.cardholder.AddCardholderViewModel
import card.cardholder.CardholderFormFlowCollector
import card.cardholder.CardholderNameFocusListener
import card.cardholder.CardholderSurnameFocusListener
import card.cardholder.ContinueClickAction
import card.cardholder.FormScreenComposable
import card.cardholder.FormattedNameTextWatcher
import card.cardholder.FormattedSurnameTextWatcher
import card.cardholder.GenderOptionsCollector
import jaja.co.uk.presentation.common.viewBinding
import inputfilter.DefinitionRegistrar as NameInputFilter
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAddNewCardholderBinding
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.compose.KoinContext

internal class AddCardholderFormFragment : BaseFragment(), GenderOptionsAdapter.OptionListener {
    override fun getLayoutResId() = R.layout.fragment_add_new_cardholder

    /**
     * Scoped to the activity, so other screens in the same activity get this same instance and its
     * state.
     */
    val viewModel: AddCardholderViewModel by activityViewModel()

    val binding by viewBinding(FragmentAddNewCardholderBinding::bind)

    /**
     * Assigned only in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var genderOptionsAdapter: GenderOptionsAdapter

    override fun initViews() {
        genderOptionsAdapter = GenderOptionsAdapter(this@AddCardholderFormFragment)

        binding.rvCardholderTitle.apply {
            adapter = genderOptionsAdapter
            // A span count of 1 puts one option on each row.
            layoutManager = GridLayoutManager(requireContext(), 1)
        }

        // Using += adds these filters to any the layout already set instead of replacing them.
        binding.etFirstName.apply { filters += arrayOf(NameInputFilter(), InputFilter.LengthFilter(35)) }
        binding.etLastName.apply { filters += arrayOf(NameInputFilter(), InputFilter.LengthFilter(35)) }
        binding.vDateOfBirth.setContent {
            // KoinContext makes Koin available to the composables inside it.
            KoinContext { FormScreenComposable(this@AddCardholderFormFragment).invoke() }
        }
    }

    override fun onViewReady() {
        // Each watcher gets its own new ObjectRef, so the two fields never share it.
        binding.etFirstName.addTextChangedListener(FormattedNameTextWatcher(binding.etFirstName, ObjectRef(), this@AddCardholderFormFragment))
        binding.etLastName.addTextChangedListener(FormattedSurnameTextWatcher(binding.etLastName, ObjectRef(), this@AddCardholderFormFragment))
        binding.etFirstName.onFocusChangeListener = CardholderNameFocusListener(binding, this@AddCardholderFormFragment)
        binding.etLastName.onFocusChangeListener = CardholderSurnameFocusListener(binding, this@AddCardholderFormFragment)
        binding.btnGeneralGroupView.setOnPrimaryClick(ContinueClickAction(binding, this@AddCardholderFormFragment))
    }

    override fun onOptionSelected(optionIndex: Int) {
        with(viewModel) {
            // The update is launched on the view model's mainScope, not on the fragment's
            // lifecycleScope.
            mainScope.launch {
                updateOptions(optionIndex)
            }
        }
    }

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns.
            // Each collect suspends, so each flow needs its own child launch or the second would
            // never run.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.optionsLoader.collect(GenderOptionsCollector(this@AddCardholderFormFragment))
                }

                launch {
                    viewModel.loading.collect(CardholderFormFlowCollector(this@AddCardholderFormFragment))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including a return from the background, not only the first
        // display.
        viewModel.analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-details"))
    }
}
