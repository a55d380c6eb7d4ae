/*
 * Base fragment for the discover screen that uses the discover layout, binds it through
 * DiscoverBinder and shares a DiscoverViewModel with subclasses. A passcode analytics event is
 * tracked once the enabled flag is first known. Results for request code 222 lead to an error
 * banner, customer migration or onboarding.
 */
package app.discover.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import snackbar.ChatSnackbarParams
import app.passcode2.PasscodeEvent
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentDiscoverBinding
import jaja.co.uk.presentation.screens.discover.customerMigration.CustomerMigrationActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseDiscoverFragment : BaseFragment(), View.OnClickListener {
    val discoverViewModel: DiscoverViewModel by viewModel()

    /**
     * Resolved from Koin on first access, not at construction.
     */
    val trackerLazy: AnalyticsTracker by lazy {
        get()
    }

    private val binding: FragmentDiscoverBinding by viewBinding(DiscoverBinder)

    override fun getLayoutResId(): Int = R.layout.fragment_discover

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Suspends until the first non-null enabled value and discards it, so tracking happens
            // whether the page is enabled or not.
            discoverViewModel.enabled.first()
            trackerLazy.track(PasscodeEvent())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and unmatched result codes are ignored after the superclass call.
        if (requestCode == 222) {
            when (resultCode) {
                123 -> {
                    // No banner is shown if the intent or its error_message extra is missing.
                    data?.getStringExtra("error_message")?.let {
                        showBanner(it, ChatSnackbarParams.MessagePosition.Default)
                    }
                }
                124 -> {
                    startActivity(Intent(requireContext(), CustomerMigrationActivity::class.java))
                }
                125 -> {
                    OnBoardingActivity.launch(this, startOnBoarding = true)
                }
            }
        }
    }

    internal object DiscoverBinder : (View) -> FragmentDiscoverBinding {
        override fun invoke(view: View): FragmentDiscoverBinding {
            return FragmentDiscoverBinding.bind(view)
        }
    }
}
