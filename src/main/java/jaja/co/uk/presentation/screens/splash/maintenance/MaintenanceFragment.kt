/*
 * Reuses the contact-support screen to show a maintenance message, and closes the host activity
 * once the app status is reported as OK. initViews overwrites the inherited binding's icon and
 * texts and hides the detail line, while onPostViewCreated watches the status flow.
 */
package jaja.co.uk.presentation.screens.splash.maintenance

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.contactsupport.ContactSupportFragment
import app.menu.MenuItemModel
import app.splash.callbacks.AppStatusViewModel
import app.toolbar.EmptyToolbarAction
import jaja.asda.co.uk.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceFragment: ContactSupportFragment() {

    private val viewModel: AppStatusViewModel by viewModel()

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED, and every emitted value,
            // whatever it holds, finishes the activity.
            viewModel.appStatusIsOk.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                requireActivity().finish()
            }
        }
    }

    override fun getBottomBarState(): MenuItemModel
    {
        return EmptyToolbarAction()
    }

    override fun initViews() {
        binding.ivIcon.setImageResource(R.drawable.ic_contact_support_warning)
        binding.tvInfo.text = getString(R.string.splash_under_maintenance_message)
        binding.tvDetail.visibility = View.GONE
        binding.openingHours.text = getString(R.string.contact_support_maintenance_opening_hours)
    }
}
