/*
 * Shows a contact-support screen: getLayoutResId supplies the layout and onViewReady wires its
 * views. The action button goes to the help destination. Tapping the support number builds an
 * ACTION_DIAL intent whose tel: URI holds the number string from resources.
 */
package app.contactsupport

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.databinding.FragmentContactSupportBinding
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R

abstract class ContactSupportFragment : BaseFragment() {
    val binding: FragmentContactSupportBinding by
        viewBinding(FragmentContactSupportBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_contact_support

    override fun onViewReady() {
        with(binding) {
            btnGeneralAction.setOnPrimaryClick { navigateTo(R.id.helpAction) }
            tvContactSupportNumber.setDebouncedClickListener {
                val appContext = requireContext()
                val number = appContext.getString(R.string.contact_support_phone_number)
                Intent().apply {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    action = Intent.ACTION_DIAL
                    data = Uri.parse("tel:$number")
                    // resolveActivity is checked first because startActivity throws
                    // ActivityNotFoundException when no app handles the intent; on a device
                    // without a dialer the user sees a long toast instead.
                    if (resolveActivity(appContext.packageManager) == null) {
                        Toast
                            .makeText(
                                appContext,
                                appContext.getString(R.string.general_default_dial_app_not_found),
                                Toast.LENGTH_LONG,
                            ).show()
                    } else {
                        appContext.startActivity(this)
                    }
                }
            }
        }
    }
}
