/*
 * Shows the add-cardholder declaration step: it binds its layout through ViewBindingFactory,
 * reacts to state from two view models and submits the onboarding request. The declaration view
 * model belongs to this screen alone, while AddCardholderViewModel is obtained with Koin's
 * sharedViewModel, so selections made on earlier steps, such as gender, can be read here.
 * observeViewModel hands the binding and this fragment to three collector objects, and initViews
 * wires the declaration row, the terms link and the primary button.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.declaration

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.declaration.AddCardholderDeclarationViewModel
import app.card.declaration.CheckedStateCollector
import app.card.declaration.DeclarationClickListener
import app.card.declaration.DeclarationDocumentCollector
import app.card.declaration.DeclarationStateCollector
import app.cardholder.AddCardholderViewModel
import app.document.ui.BaseFragment
import app.ui.links.TermsClickHandler
import app.ui.text.TextLinkHelper
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardholderDeclarationFragment : BaseFragment() {

    private val binding by viewBinding(ViewBindingFactory)

    private val cardholderViewModel by sharedViewModel<AddCardholderViewModel>()
    val declarationViewModel by viewModel<AddCardholderDeclarationViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_add_cardholder_declaration

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The three launches run at the same time inside the STARTED block; all are
                // cancelled together when the view drops below STARTED and are started again when
                // it returns.
                launch { declarationViewModel.checkedFlow.collect(CheckedStateCollector(binding, this@AddCardholderDeclarationFragment)) }
                launch { declarationViewModel.publicDocuments.collect(DeclarationDocumentCollector(this@AddCardholderDeclarationFragment)) }
                launch { cardholderViewModel.events.collect(DeclarationStateCollector(binding, this@AddCardholderDeclarationFragment)) }
            }
        }
    }

    override fun initViews() {
        with(binding) {
            clDeclaration.setOnClickListener(DeclarationClickListener(this@AddCardholderDeclarationFragment, 0))
            // A transparent highlight stops the clickable terms span from showing a coloured
            // background while it is pressed.
            tvDescription.highlightColor = Color.TRANSPARENT
            TextLinkHelper.applyClickableSpans(
                tvDescription,
                arrayOf(
                    requireContext().getString(R.string.add_cardholder_declaration_terms_and_conditions) to TermsClickHandler(this@AddCardholderDeclarationFragment, 3)
                ),
                underline = false
            )
            btnGeneralAction.setOnPrimaryClick {
                // first throws NoSuchElementException when no option is selected, so this handler
                // relies on a gender having been chosen on an earlier step.
                val genderOption = cardholderViewModel.mutableGenderOptions.value.first { it.isSelected }
                val genderName = getString(genderOption.option.title)
                // The analytics event is sent before onboarding starts, and the gender reaches the
                // view model as its localised title string rather than as the option object.
                cardholderViewModel.trackAchLastStepScreenAnalytic()
                cardholderViewModel.onboardAdditionalCardholderAction(genderName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the background records the
        // screen view again.
        declarationViewModel.trackAchDeclarationScreenAnalytic()
    }

}
