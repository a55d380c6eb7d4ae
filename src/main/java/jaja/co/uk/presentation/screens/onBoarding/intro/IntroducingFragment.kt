/*
 * Shows the onboarding intro screen. It has a list of pages, wording chosen by the card option in
 * the navigation arguments, links to two PDF documents, and a primary button that starts
 * onboarding. Page items arrive through the view model's stateLiveData and fill the adapter. A
 * link tap posts a PublicDocument to documentLiveData, whose observer opens the document viewer.
 * Onboarding runs through a result launcher, started either by the button or automatically on
 * first creation when the arguments ask for it. An OnBoardingFailed result finishes the host
 * activity.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import android.os.Bundle
import android.view.View
import app.databinding.IntroBindingBase as IntroBinding
import app.document.ui.BindingFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.screens.document.DocumentViewActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.BackToolbarAction
import app.toolbar.EmptyToolbarAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroducingFragment
    : BindingFragment<IntroBinding>(), View.OnClickListener {

    val viewModel by viewModel<IntroducingViewModel>()
    // Read from the navigation arguments on first use. requireArguments throws if the fragment has
    // no arguments.
    private val cardOption by lazy {
        IntroducingFragmentArgs.fromBundle(requireArguments()).cardOption
    }
    private val adapter by lazy { IntroAdapter(context = requireContext()) }
    // Registered as a property initializer so the launcher exists before the fragment reaches
    // CREATED. Registering any later throws.
    private val cardOptionLauncher = registerForActivityResult(
        StartOnBoardingActivity.StartOnBoardingContract()
    ) { result ->
        // Only OnBoardingFailed closes the intro; no result or any other leaves it open.
        if (result == StartOnBoardingActivity.OnBoardingResult.OnBoardingFailed) requireActivity().finish()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_introducing

    override fun initViews() {
        // 7 is the binding variable id of the view model
        binding.setVariable(7, viewModel)
        // DEFAULT and the other listed option get the credit-card wording in both text views.
        // Every other option gets the select-card wording.
        val showCreditCard = when (cardOption) {
            OnBoardingCardOption.DEFAULT, OnBoardingCardOption.ASDA_MONEY -> true
            else -> false
        }
        binding.secondTextView.text = getString(
            if (showCreditCard) R.string.introducing_credit_card
            else R.string.introducing_credit_card_select
        )
        binding.thirdTextView.text = getString(
            if (showCreditCard) R.string.introducing_representative
            else R.string.select_card_representative
        )
    }

    override fun onViewReady() {
        // Each click starts onboarding again with the same card option.
        binding.primaryButton.setOnPrimaryClick { cardOptionLauncher.launch(cardOption) }
        binding.firstLinkButton.setOnClickListener(this)
        binding.secondLinkButton.setOnClickListener(this)
    }

    override fun onPostViewCreated() {
        // Every document posted here, for example from a link tap, opens the viewer.
        viewModel.documentLiveData.observe(viewLifecycleOwner) {
            DocumentViewActivity.Launcher.start(requireActivity(), it)
        }
        // Each new page list replaces the adapter's items and reassigns the adapter to the list.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { items ->
            adapter.replaceItems(items)
            binding.pagesList.adapter = adapter
        }
    }

    // Asks the host to refresh its bars, which reads the top and bottom states below.
    override fun onAttachReady() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    override fun getTopBarState(): MenuItemModel = BackToolbarAction(requireActivity())

    override fun getBottomBarState(): MenuItemModel = EmptyToolbarAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shouldStartOnboarding =
            IntroducingFragmentArgs.fromBundle(requireArguments()).startOnBoarding
        // The null check makes the automatic launch happen only on first creation. After a
        // rotation or restore, the running onboarding is not started a second time.
        if (shouldStartOnboarding && savedInstanceState == null) {
            cardOptionLauncher.launch(cardOption)
        }
    }

    // Dispatches on the clicked view's id. Any other id, or a null view, does nothing.
    override fun onClick(view: View?) = runDebounced {
        when (view?.id) {
            R.id.lbSummaryBox -> {
                val document = PublicDocument(
                    "Summary Box",
                    getString(R.string.introducing_summary_box_url),
                    0,
                    "pdf"
                )

                // postValue hands the document to the observer set up in onPostViewCreated, which
                // launches the viewer.
                viewModel.documentLiveData.postValue(document)
            }
            R.id.lbPrivacyPolicy -> {
                val document = PublicDocument(
                    "Privacy Notice",
                    getString(R.string.introducing_summary_privacy_notice_url),
                    0,
                    "pdf"
                )

                // Same path as the summary box, with the privacy notice URL.
                viewModel.documentLiveData.postValue(document)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
