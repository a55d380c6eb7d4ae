/*
 * Shows a limitation screen whose message depends on a customer edit-limit status read from the
 * fragment arguments. Subclasses supply the text for each status through the abstract getters, and
 * initViews picks one with a when over the status type. The three lock statuses also reveal phone
 * and help views. A support-phone tap opens the dialer, or shows a toast when no app can handle
 * it.
 */
package app.dortario

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.document.ui.BaseFragment
import app.money.DurationFormatter
import app.ui.clicks.setDebouncedClickListener
import idv.verification.intro.BundleArgs
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentCvvLimitationBinding
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit as CvvLimit
import jaja.co.uk.presentation.common.viewBinding
import org.koin.android.ext.android.get

abstract class DortaRioFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_cvv_limitation

    /**
     * Bound from the inflated view, so it is only usable once the view exists, as in initViews.
     */
    private val binding by viewBinding { FragmentCvvLimitationBinding.bind(it) }

    /**
     * Resolved from Koin on first use; only the ExpiresIn branch needs it.
     */
    private val formatter: DurationFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Read once, on first access. It is null when there are no arguments or the stored value is
     * not a CvvLimit.
     */
    private val limitStatus: CvvLimit? by lazy {
        arguments?.let { bundle ->
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the read goes through BundleArgs; older versions read the
                    // "cvv_limit_status" key directly. The outer as? cast turns any mismatch into
                    // null.
                    BundleArgs.getSerializableArg(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("cvv_limit_status") as? CvvLimit
                }
                ) as? CvvLimit
        }
    }

    override fun initViews() {
        // A null status falls to else and leaves the layout's default text. ExpiresIn needs an
        // explicit cast because a delegated property cannot be smart-cast.
        when (limitStatus) {
            is CvvLimit.Invalid ->
                binding.tvLimitationDuration.text = getTitleText()
            is CvvLimit.Rejected ->
                binding.tvLimitationDuration.text = getStatusText()
            is CvvLimit.Permanent, is CvvLimit.Unrestricted, is CvvLimit.Blocked -> {
                // Permanent, Unrestricted and Blocked share the same phone text.
                binding.tvLimitationDuration.text = getPhoneText()
                // Only a permanent lock reveals the phone and help views.
                binding.run {
                    tvCustomerSupportPhone.isVisible = true
                    tvPhoneLines.isVisible = true
                    btnGeneralAction.isVisible = true
                }
                binding.tvPhoneLines.text = getSupportText()
            }
            is CvvLimit.ExpiresIn ->
                binding.tvLimitationDuration.text =
                    getString(getTimedLimitText(), formatter.formatDuration((limitStatus as CvvLimit.ExpiresIn).seconds))
            else -> Unit
        }
        // Registered for every status, though only the lock branch above makes this button
        // visible.
        binding.btnGeneralAction.setOnPrimaryClick {
            // To navigate to help
            navigateTo(R.id.helpAction)
        }

        binding.tvCustomerSupportPhone.setDebouncedClickListener {
            requireContext().apply {
                val supportNumber = getString(R.string.contact_support_phone_number)
                val intent = Intent().apply {
                    action = Intent.ACTION_DIAL
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    data = Uri.parse("tel:$supportNumber")
                }
                // startActivity returns Unit, so the toast runs only when takeIf yields null,
                // meaning no activity resolves the intent.
                takeIf { intent.resolveActivity(packageManager) != null }?.run { startActivity(intent) }
                    ?: Toast.makeText(this, getString(R.string.general_default_dial_app_not_found), Toast.LENGTH_LONG).show()
            }
        }
    }

    abstract fun getTitleText(): String
    abstract fun getStatusText(): String
    abstract fun getPhoneText(): String
    abstract fun getSupportText(): String

    /**
     * A format string that receives one argument, the formatted remaining duration.
     */
    @StringRes
    abstract fun getTimedLimitText(): Int
}
