/*
 * Shows one third-party consent and lets the user cancel it while it is active. The view model is
 * built from the navigation arguments (consent, then account). In onPostViewCreated, the consent,
 * account, cancel-result and statement streams, plus a separate avatar stream, each write into the
 * shared view binding. onViewReady then wires the cancel action and the information-shared link.
 * Dates are shown through a UTC formatter at the bottom of the file.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.document.ui.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentThirdPartyConsentBinding
import app.money.AmountFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.presenter.DataViewModel
import bravoza.BravoZaViewModel
import bravoza.ShowCancelAccessDialog
import customer.CustomerAvatar
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import app.ui.text.setVisible
import text.Initials
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BravoZaDetailsFragment : BaseFragment() {

    /**
     * Lazy injection: each use reads the formatter through value.
     */
    private val dependencies = inject<AmountFormatter>()
    private val binding by viewBinding(FragmentThirdPartyConsentBinding::bind)
    /**
     * Lazy, so the arguments bundle is read only on first use, which happens when the view model
     * is first created.
     */
    private val args by lazy { BravoZaDetailsFragmentArgs.fromBundle(requireArguments()) }
    val viewModel by viewModel<BravoZaViewModel> {
        // The consent and account from the arguments become constructor parameters, in this order.
        parametersOf(args.consent, args.account)
    }
    private val accountViewModel by viewModel<DataViewModel>()

    override fun onPostViewCreated() {
        viewModel.consentLiveData.observe(viewLifecycleOwner) { consent ->
            binding.tvPartyNameValue.text = consent.tppName
            // With no start date, the start field keeps its layout text instead of being cleared.
            consent.startDate?.let {
                binding.tvStartDateValue.text = formatDate(it)
            }
            binding.tvExpireDateValue.text = formatDate(consent.expirationDate)
            val titleToSubscribe = if (consent.isActive) {
                R.string.third_party_consent_active
            } else {
                R.string.third_party_consent_inactive
            }
            setActivityTitle(getString(titleToSubscribe), true)

            // Every cancel-related view is shown only for an active consent. An inactive one hides
            // them all, including the action button, and its date label reads as an end date
            // instead of an expiry date.
            binding.apply {
                tvDescription.setVisible(consent.isActive)
                clCancelAccess.setVisible(consent.isActive)
                clCancelConsent.setVisible(consent.isActive)
                clAccessExpires.setVisible(consent.isActive)
                clAccountClosed.setVisible(consent.isActive)
                btnGeneralAction.setVisible(consent.isActive)
                tvExpireDateKey.text = getString(
                    if (consent.isActive) R.string.third_party_consent_details_access_expiry_date else R.string.third_party_consent_details_access_end_date
                )
                // The partner name fills the placeholder in the description text.
                tvDescription.text = getString(R.string.third_party_consent_details_share_info_description)
                            .format(consent.tppName)
            }
        }
        viewModel.accountInfoLiveData.observe(viewLifecycleOwner) { account ->
            account
                .also { thirdPartyAccount ->
                    thirdPartyAccount.fullName()
                        .also { fullName ->
                            binding.accountInfo.userNameText.text = fullName
                            binding.accountInfo.tvUserAvatar.text = Initials.getInitials(fullName)
                        }
                }
        }
        // After a cancellation result, canNavigateUp runs first, then a snackbar confirms the
        // revocation.
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            canNavigateUp()
            showSnackbar(getString(R.string.third_party_consent_details_action_revoked))
        }
        // The statement flow is turned into LiveData on the view model's main scope context, so it
        // is collected only while the view lifecycle is active.
        viewModel.analytics.observeStatements("Credit Card agreement")
            .asLiveData(viewModel.mainScope.coroutineContext)
            .observe(viewLifecycleOwner) {
                // A null emission is ignored, so the balance and brand fields keep their previous
                // values.
                if(it != null){
                    with(binding.accountInfo) {
                        balanceText.text = dependencies.value.format(it.currentBalanceUI)
                        creditLimitText.text = dependencies.value.format(it.availableToSpendUI)
                        val productIds = requireContext().resources.getStringArray(R.array.third_party_consent_details_product_id_info).toMutableList()
                        // Product ids are 1-based
                        brandLabel.text = try {
                            // A productId of 2 selects index 1, the second entry. An id of 0, or
                            // one past the array's end, throws and leaves the brand label empty.
                            productIds[it.productId.toInt() - 1]
                        } catch (exception: IndexOutOfBoundsException) {
                            exception.printStackTrace()
                            ""
                        }
                    }
                }
            }
        // With no avatar, the initials text is shown over a plain colour drawable. With one, the
        // initials are hidden and the image is drawn instead.
        accountViewModel.liveData.observe(viewLifecycleOwner) { avatar ->
            if (avatar == null) {
                binding.accountInfo.tvUserAvatar.setVisible(true)
                binding.accountInfo.avatar.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.color.ui05))
            } else {
                binding.accountInfo.tvUserAvatar.setVisible(false)
                try {
                    // The Base64 image is decoded and loaded through Glide. Its avatarId acts as
                    // the cache signature, so a new id is never served an older cached image. Any
                    // failure, such as malformed Base64, is printed and the image view is left
                    // unchanged.
                    Glide.with(this)
                        .load(Base64.decode(avatar.image, Base64.DEFAULT))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(ObjectKey(avatar.avatarId))
                        .into(binding.accountInfo.avatar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_third_party_consent

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(ShowCancelAccessDialog(this))
        binding.clInformationShared.setOnClickListener { findNavController().navigate(BravoZaDetailsFragmentDirections.actionThirdPartyDetailsToInfoSharedType()) }
    }
}

/**
 * Gives an unpadded day, the full English month name and a four-digit year. Because the zone is
 * fixed to UTC, a moment just after midnight UTC shows that UTC day whatever the device zone.
 */
private fun formatDate(date: Date): String {
    val format: DateFormat = SimpleDateFormat("d MMMM yyyy", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}

/** The consent's state, as the details screen reads it. */
private val BravoZa.isActive: Boolean get() = isActive()

/** The stored avatar's id, which keys the image cache. */
private val CustomerAvatar.avatarId: Long get() = id
