/*
 * Shows the Google Pay onboarding screen for the journey given in its navigation arguments and
 * sends card provisioning results to the error or success destination. The journey is read from
 * the arguments and passed to the view model through Koin, so the heading and the analytics events
 * use the same value. The view model observes the view lifecycle from onViewReady until
 * onDestroyViewCleanup, and that is how its shown and dismiss events fire.
 */
package jaja.co.uk.presentation.screens.googlepay.onboarding

import analytics.googlepay.GooglePaySplashScreenAddEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentGooglePayOnboardingBinding
import googlepay.GooglePayProvisioningFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GooglePayOnboardingFragment : GooglePayProvisioningFragment() {

	/**
	 * Lazy, so the bundle is read only on first use; requireArguments throws if the fragment has
	 * no arguments.
	 */
	private val args by lazy { GooglePayOnboardingFragmentArgs.Companion.fromBundle(requireArguments()) }
	private val onboardingViewModel: GooglePayOnboardingViewModel by viewModel { parametersOf(args.onboardingJourney) }
	private val binding by viewBinding(ViewBindingFactory)

	override fun onViewReady() {
		// Tied to the view lifecycle, so the view model's callbacks follow the view rather than
		// the fragment instance.
		viewLifecycleOwner.lifecycle.addObserver(onboardingViewModel)
	}

	override fun onDestroyViewCleanup() {
		viewLifecycleOwner.lifecycle.removeObserver(onboardingViewModel)
	}

	override fun getLayoutResId() = R.layout.fragment_google_pay_onboarding

	override fun initViews() {
		when (args.onboardingJourney) {
			GooglePayOnboardingScreenJourney.LOGIN -> binding.tvHeading.text =
				getString(R.string.google_pay_onboarding_heading_login)
			GooglePayOnboardingScreenJourney.REMINDER -> binding.tvHeading.text =
				getString(R.string.google_pay_onboarding_heading_reminder)
			GooglePayOnboardingScreenJourney.UPDATE -> binding.tvHeading.text =
				getString(R.string.google_pay_onboarding_heading_update)
			else -> Unit
		}
		binding.tvNotNow.setDebouncedClickListener {
			// Finishes the whole hosting activity rather than popping back one screen.
			requireActivity().finish()
		}
	}

	override fun getRootLayout(): RelativeLayout =
		binding.btnAddToGooglePay.root


	override fun hideButton() {
		// Records the add event, tagged with the view model's journey.
		onboardingViewModel.provisioner.analyticsTracker.track(GooglePaySplashScreenAddEvent(onboardingViewModel.journey))
	}

	override fun showErrorState() {
		findNavController().navigate(
			GooglePayOnboardingFragmentDirections.actionError()
		)
	}

	override fun showSuccessState() {
		findNavController().navigate(
			GooglePayOnboardingFragmentDirections.actionSuccess(CardProvisioningState.PROVISIONED)
		)
	}

	private object ViewBindingFactory : (View) -> FragmentGooglePayOnboardingBinding {
		override fun invoke(view: View): FragmentGooglePayOnboardingBinding {
			return FragmentGooglePayOnboardingBinding.bind(view)
		}
	}
}
