/*
 * Wires the discover screen's three buttons to the login, apply and extended login chat flows.
 * onViewReady makes the fragment the click listener for each button, and onClick then dispatches
 * on the view id. The login button checks a feature flag: it either opens the tracked chat login
 * or starts SSO login for a result. onActivityResult pairs with that request code and shows an
 * error banner for one specific result code.
 */
package jaja.co.uk.presentation.screens.discover

import android.content.Intent
import android.net.Uri
import android.view.View
import analytics.LoginChatButtonTapped
import app.discover.ui.BaseDiscoverFragment
import extensions.on
import dorrerio.FeatureFlag
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.sso.SSOLoginActivity

class DiscoverFragment : BaseDiscoverFragment() {

    override fun onViewReady() {
        // Every id must exist in the view, or setOnClickListener is called on a null view and
        // throws.
        val views = intArrayOf(R.id.btnAsdaLogin, R.id.btnApply, R.id.btnAdditionalBelroDor)
        views.forEach { requireView().findViewById<View>(it).setOnClickListener(this) }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 182 is the request code used to start the SSO login screen
        if (requestCode == 182 && resultCode == 85) {
            // Only request 182 together with result 85 shows the unknown-error banner; every other
            // result is ignored.
            showDefaultBanner(getString(R.string.repayment_error_unknown))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAsdaLogin -> {
                // With SSO_DISABLED on, this branch takes the same tracked chat path as
                // btnAdditionalBelroDor.
                if (discoverViewModel.loader[FeatureFlag.SSO_DISABLED].on()) {
                    trackerLazy.track(LoginChatButtonTapped())
                    ExtendedLoginChatActivity.Launcher.start(this)
                } else {
                    val activity = requireActivity()
                    // Request code 182 must match the value checked in onActivityResult, or the
                    // error banner never appears.
                    startActivityForResult(Intent(activity, SSOLoginActivity::class.java), 182)
                }
            }

            R.id.btnApply -> {
                // Opens the apply URL from a string resource in whichever app handles ACTION_VIEW;
                // startActivity throws if no app can handle it.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            requireContext().getString(
                                R.string.discover_apply_url
                            )
                        )
                    )
                )
            }

            // Tracks the tap, then opens the extended login chat without starting SSO.
            R.id.btnAdditionalBelroDor -> {
                trackerLazy.track(LoginChatButtonTapped())
                ExtendedLoginChatActivity.Launcher.start(this)
            }
        }
    }
}
