/*
 * Drives an account menu screen that shows the customer's avatar, name and phone, opens the
 * account sections, and lets the user replace or delete the profile picture. Three view models
 * feed it through observers set up in onPostViewCreated, and clicks go through a single onClick
 * that either navigates or starts activities with request codes. Those codes come back in
 * onActivityResult: the crop code finishes the picture flow, 201 follows the security check and
 * 311 follows logout authorization. A new picture goes from onPictureReady into a crop screen, and
 * only after a successful crop is it handed to the settings view model for upload.
 */
package jaja.co.uk.presentation.screens.more

import dorrerio.AccountType
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import jaja.co.uk.presentation.common.viewBinding
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import customer.CustomerAvatar
import databinding.FragmentMoreBinding
import app.dialog.ImageSourceDialog
import app.imagepicker.ImagePickerFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.faq.FaqActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import java.io.File
import app.money.PhoneNumberFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presenter.DataViewModel
import customeredit.viewmodel.CustomerEditViewModel
import app.card.action.AccountTier
import app.transaction.confirm.TransactionAuthorizationViewModel
import app.ui.text.setVisible
import text.Initials

/**
 * Request code for the crop activity; onActivityResult checks this value to tell a crop result
 * apart from the 201 and 311 results.
 */
private const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

class MoreFragment : ImagePickerFragment(), View.OnClickListener {

    /**
     * Holds the picture taken in onPictureReady until the crop result arrives, because
     * onActivityResult uploads this file and does not read the crop data.
     */
    private var pendingPicture: File? = null

    private val settingsViewModel by viewModel<DataViewModel>()
    private val binding by viewBinding(FragmentMoreBinding::bind)
    private val accountViewModel by viewModel<CustomerEditViewModel>()
    private val transactionsViewModel by viewModel<TransactionAuthorizationViewModel>()

    override fun getLayoutResId() = R.layout.fragment_more

    override fun onPostViewCreated() {
        // A null avatar shows the initials text over a plain colour; otherwise the initials are
        // hidden and the avatar is drawn from its Base64 data.
        settingsViewModel.liveData.observe(
            viewLifecycleOwner,
            Observer<CustomerAvatar?> { avatar ->
                if (avatar == null) {
                    binding.tvMyAccountName.setVisible(true)
                    binding.ivMyAccountAvatar.setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.color.ui05)
                    )
                } else {
                    binding.tvMyAccountName.setVisible(false)
                    try {
                        // The cache signature is avatar.cacheKey, so Glide reuses its cached image
                        // until that key changes, even if the bytes are decoded again.
                        Glide.with(this)
                            .load(avatar.effective.let { Base64.decode(it, Base64.DEFAULT) })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(ObjectKey(avatar.cacheKey))
                            .into(binding.ivMyAccountAvatar)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })

        // With no first or last name, the formatted phone number becomes the title and the
        // separate phone line is hidden, so the number is not shown twice.
        accountViewModel.customerLiveData().observe(viewLifecycleOwner, Observer { customer ->
            if (customer.firstName.isNullOrEmpty() && customer.lastName.isNullOrEmpty()) {
                binding.tvUserTitle.text = PhoneNumberFormat.format(
                    customer.phoneNumber,
                    PhoneNumberFormat.Mode.UI
                )
                binding.tvPhone.visibility = View.GONE
            } else {
                val nameFields: MutableList<String?> = ArrayList()
                nameFields.add(customer.firstName)
                nameFields.add(customer.lastName)
                // Empty parts are dropped before the join, so firstName "Ann" with a null lastName
                // gives "Ann" and not "Ann " or "Ann null".
                val customerFullName = TextUtils.join(" ", nameFields.filterNot { it.isNullOrEmpty() })
                binding.tvUserTitle.text = customerFullName
                binding.tvMyAccountName.text =
                    Initials.getInitials(customerFullName.toString())

                binding.tvPhone.text =
                    PhoneNumberFormat.format(customer.phoneNumber, PhoneNumberFormat.Mode.UI)
            }
        })
        // Any non-null pending transaction, including one found after a failed security check,
        // opens the confirmation screen.
        transactionsViewModel.pendingDetails.observe(viewLifecycleOwner, Observer { details ->
            if (details != null) {
                ConfirmTransactionActivity.Launcher.start(
                    requireActivity(),
                    details
                )
            }
        })
    }

    /**
     * The delete option is added only while an avatar is loaded, so there is nothing to delete
     * when the live data holds null.
     */
    override fun pickerOptions() =
        super.pickerOptions().also {
            if (settingsViewModel.liveData.value != null) it.add(ImageSourceDialog.ImageSource.DELETE_CURRENT)
        }

    /**
     * Delete is handled here through the view model; every other source falls back to the picker's
     * own handling.
     */
    override fun onSourceSelected(action: ImageSourceDialog.ImageSource) {
        if (action == ImageSourceDialog.ImageSource.DELETE_CURRENT) {
            settingsViewModel.deleteCurrent()
        } else super.onSourceSelected(action)
    }

    override fun initViews() {
        binding.tvVersionName.text = getString(
            R.string.general_app_version,
            "6.2.1",
            3053
        )
        // For example, a DEFAULT account whose tier is not PRIMARY still hides all four sections,
        // because either check alone is enough to hide them.
        val accountState = accountViewModel.accountState
        // Secondary sections are only shown for default primary accounts
        if ((accountState.accountType.value
                    !== AccountType.DEFAULT) || accountState.accountTier.value
            !== AccountTier.PRIMARY
        ) {
            binding.clLegal.setVisible(false)
            binding.clNotifPrefs.setVisible(false)
            binding.clFaq.setVisible(false)
            binding.clHelp.setVisible(false)
        }
    }

    override fun initListeners() {
        binding.clPersonalDetails.setOnClickListener(this)
        binding.clLegal.setOnClickListener(this)
        binding.clNotifPrefs.setOnClickListener(this)
        binding.ibChangeAvatar.setOnClickListener(this)
        binding.clAppSecurity.setOnClickListener(this)
        binding.clFaq.setOnClickListener(this)
        binding.clHelp.setOnClickListener(this)
        binding.clLogout.setOnClickListener(this)
    }

    override fun onPictureFailed() {
        showDefaultBanner(getString(R.string.transaction_details_receipt_upload_error))
    }

    /**
     * The same content URI is given as both the crop input and the customOutputUri, so the cropped
     * image overwrites takenPicture in place.
     */
    override fun onPictureReady(takenPicture: File) {
        pendingPicture = takenPicture
        val cropUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            takenPicture
        )
        // Aspect ratio is fixed at 1:1 with an oval shape, and flipping and rotation are off, so
        // the result is always a square image for a round avatar.
        val options = CropImageOptions(
            customOutputUri = cropUri,
            cropShape = CropImageView.CropShape.OVAL,
            fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1,
            allowFlipping = false, allowRotation = false, allowCounterRotation = false,
            guidelines = CropImageView.Guidelines.ON_TOUCH,
        )
        startActivityForResult(
            CropImageContract().createIntent(requireContext(), CropImageContractOptions(cropUri, options)),
            CROP_IMAGE_ACTIVITY_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This check is separate from the if/else-if chain below, so a crop result is handled here
        // and then matches neither 201 nor 311.
        if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
            when (resultCode) {
                // Only RESULT_OK uploads; a cancelled crop leaves pendingPicture set but sends
                // nothing.
                Activity.RESULT_OK -> pendingPicture?.let(settingsViewModel::uploadProfilePicture)
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> result!!.error?.printStackTrace()
            }
        }

        // 201 is the code used when App security is tapped: success opens the security screen, and
        // any other result checks again for pending authorizations.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                navigateTo(R.id.appSecurityAction)
            } else {
                transactionsViewModel.checkPendingAuthorizations()
            }
        } else if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            MainActivity.start(requireContext(), MainActivity.LaunchMode.SIMPLE_LOGIN, null)
        }
    }

    override fun onClick(v: View?) {
        // Every click is dispatched inside runDebounced, and ids without a branch do nothing.
        runDebounced {
            when (v?.id) {
                R.id.clPersonalDetails -> navigateTo(R.id.personalDetailsAction)
                R.id.clLegal -> navigateTo(R.id.legalAction)
                R.id.clNotifPrefs -> navigateTo(R.id.notifPrefsAction)
                R.id.ibChangeAvatar -> showPickerDialog(R.string.more_tab_profile_picture)
                // This screen is started from the fragment so that its result returns to this
                // fragment's onActivityResult with code 201.
                R.id.clAppSecurity -> AuthorizationActivity.Launcher.start(
                    this,
                    201,
                    AuthorizationActivity.Mode.AUTHENTICATION
                )
                R.id.clFaq -> requireContext().let { context ->
                    context.startActivity(Intent(context, FaqActivity::class.java))
                }
                R.id.clHelp -> HelpActivity.Launcher.start(
                    requireActivity(),
                    HelpPreferences(showFaq = true)
                )
                R.id.clLogout -> AuthorizationActivity.Launcher.start(
                    this,
                    311,
                    AuthorizationActivity.Mode.AUTHORIZATION,
                    null
                )
            }
        }
    }

    /**
     * Only the top padding of the root view changes, to the given value; if the view is already
     * gone, nothing happens.
     */
    override fun onOptionSelected(top: Int) {
        view?.let {
            it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
        }
    }
}
