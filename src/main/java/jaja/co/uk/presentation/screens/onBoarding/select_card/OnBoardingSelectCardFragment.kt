/*
 * Card-selection onboarding screen. Its buttons navigate forward through the generated directions.
 * Its document links instead call the view model's openDocument, and the PublicDocument that
 * arrives on documentLiveData is opened in DocumentViewActivity. Listeners are attached in
 * onViewReady and the observer in onPostViewCreated, and both are tied to the current view.
 */
package jaja.co.uk.presentation.screens.onBoarding.select_card

import androidx.navigation.fragment.findNavController
import onboarding.OnBoardingViewModel as OnBoardingSelectCardViewModel
import app.databinding.FragmentCardSelectionBinding
import app.document.ui.BaseFragment
import jaja.asda.co.uk.BuildConfig
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.screens.document.DocumentViewActivity
import app.menu.MenuItemModel as BarState
import app.toolbar.BackToolbarAction
import app.toolbar.EmptyToolbarAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingSelectCardFragment : BaseFragment() {
  val viewModel: OnBoardingSelectCardViewModel by viewModel()

  private val binding: FragmentCardSelectionBinding
    by viewBinding(FragmentCardSelectionBinding::bind)

  override fun getLayoutResId(): Int = R.layout.fragment_card_selection

  override fun onViewReady() {
    binding.apply {
      // Each link exists twice, once in the standard section and once in the credit section, and
      // each pair sends the same URL and header string. A change to one link's target therefore
      // has to be repeated on its twin, or the two sections will open different documents.
      lbPrivacyPolicy.setOnClickListener {
        viewModel.openDocument.invoke(BuildConfig.PRIVACY_NOTICE_WEB_LINK, R.string.on_boarding_section_header)
      }
      lbPrivacyPolicyCredit.setOnClickListener {
        viewModel.openDocument.invoke(BuildConfig.PRIVACY_NOTICE_WEB_LINK, R.string.on_boarding_section_header)
      }
      lbSummaryBox.setOnClickListener {
        viewModel.openDocument.invoke(BuildConfig.SUMMARY_BOX_WEB_LINK, R.string.on_boarding_section_header_2)
      }
      lbSummaryBoxCredit.setOnClickListener {
        viewModel.openDocument.invoke(BuildConfig.SUMMARY_BOX_WEB_LINK, R.string.on_boarding_section_header_2)
      }
      // Both primary buttons go to the same openCardAsdaVisa destination, so the two sections lead
      // to one next step.
      btnGeneralAction.setOnPrimaryClick {
        val arguments = OnBoardingSelectCardFragmentDirections.openCardAsdaVisa()
        findNavController().navigate(arguments)
      }
      btnGeneralActionCredit.setOnPrimaryClick {
        val arguments = OnBoardingSelectCardFragmentDirections.openCardAsdaVisa()
        findNavController().navigate(arguments)
      }
    }
  }

  override fun onPostViewCreated() {
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
    // requireActivity() throws if a document arrives while the fragment is detached.
    viewModel.documentLiveData.observe(viewLifecycleOwner) { document ->
      DocumentViewActivity.Launcher.start(requireActivity(), document)
    }
  }

  /**
   * The top bar shows a back action, and the bottom bar is left empty.
   */
  override fun getTopBarState(): BarState = BackToolbarAction(requireActivity())

  override fun getBottomBarState(): BarState = EmptyToolbarAction()
}
