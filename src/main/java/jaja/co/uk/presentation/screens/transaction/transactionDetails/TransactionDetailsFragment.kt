/*
 * Shows one transaction's details screen: a header with the merchant logo or initials, the amount
 * and the date, then a list of detail rows, removable tags and receipt photos. Two Koin view
 * models, both keyed by the same transactionId argument, expose LiveData that the fragment
 * observes in onPostViewCreated. Those observers write into adapters that initViews creates, so
 * the adapters must exist before any observer fires. Clicks and adapter callbacks go back to the
 * view models, which answer through the same streams; for example, a picked photo comes back as a
 * pending file that opens the receipt screen.
 */
package jaja.co.uk.presentation.screens.transaction.transactionDetails

import dorrerio.AccountType
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.ListDiffCallback
import app.card.action.AccountTier
import com.bumptech.glide.Glide
import jaja.co.uk.presentation.common.viewBinding
import app.imagepicker.ImagePickerFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTransactionDetailsBinding
import java.io.File
import livedata.ObserverAdapter
import app.account.model.TransactionReceipt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.TransactionTag
import receipt.ReceiptPhotoAdapter
import receipt.ReceiptPhotoViewHolder
import app.transaction.receipts.CanAddReceiptFromReceiptsObserver
import app.transaction.receipts.CanAddReceiptObserver
import app.transaction.receipts.TransactionDetailsFragmentArgs as TransactionDetailsArgs
import app.transaction.receipts.TransactionReceiptsViewModel
import app.ui.refresh.ScrollVisibilityListener
import spacing.SpacingItemDecoration
import app.tag.RemovableTagViewHolder
import app.tag.TagAdapter
import solreTro.SolreTro
import transactiondetails.TransactionDetailsViewModel
import app.ui.text.setVisible

class TransactionDetailsFragment :
	ImagePickerFragment(),
	RemovableTagViewHolder.TagRemoveListener,
	ReceiptPhotoViewHolder.ReceiptPhotoListener,
	View.OnClickListener {

	/**
	 * Reads the navigation argument by hand and fails fast. A missing key or a null value throws
	 * IllegalArgumentException the first time arguments is read, which happens when either view
	 * model is first created.
	 */
	private val arguments: TransactionDetailsArgs by lazy {
		val bundle = requireArguments()
		bundle.classLoader = TransactionDetailsArgs::class.java.classLoader
		if (!bundle.containsKey("transactionId")) {
			throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
		}
		val transactionId = bundle.getString("transactionId")
			?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
		TransactionDetailsArgs(transactionId)
	}
	private val binding by viewBinding(FragmentTransactionDetailsBinding::bind)

	/**
	 * Each view model gets the transactionId as a Koin parameter, so both are bound to this one
	 * transaction.
	 */
	private val detailsViewModel by viewModel<TransactionDetailsViewModel> {
		parametersOf(arguments.transactionId)
	}
	private val receiptsViewModel by viewModel<TransactionReceiptsViewModel> {
		parametersOf(arguments.transactionId)
	}

	/**
	 * These are assigned in initViews. Reading them earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var tagsAdapter: TagAdapter
	private lateinit var receiptsAdapter: ReceiptPhotoAdapter
	private lateinit var detailsAdapter: SolreTro

	override fun initListeners() {
		binding.btnAddTags.setOnClickListener(this)
		binding.btnExport.setOnClickListener(this)
		binding.btnAddReceipt.setOnClickListener(this)
		binding.vTransactionDetailsHeader.llTransactionInfo.setOnClickListener(this)
	}

	override fun getLayoutResId() = R.layout.fragment_transaction_details

	override fun onPostViewCreated() {
		detailsViewModel.initialState.observe(viewLifecycleOwner) { startState ->
			val tags = startState.orEmpty().map(::TransactionTag)
			tagsAdapter.updateItems(tags)
			binding.llMyTags.setVisible(tags.isNotEmpty())
		}
		receiptsViewModel.receipts.observe(viewLifecycleOwner) { receipts ->
			receiptsAdapter.updateItems(receipts)
			binding.llReceipts.setVisible(receipts.isNotEmpty())
			// The hint uses the same condition as the list, so both appear once at least one
			// receipt exists.
			binding.tvAddReceiptsHint.setVisible(receipts.isNotEmpty())
		}
		receiptsViewModel.errorEvent.observe(viewLifecycleOwner) {
			onPictureFailed()
		}
		receiptsViewModel.pendingFile.observe(viewLifecycleOwner) { file ->
			navigateTo(R.id.transactionReceiptAction, Bundle().apply { putSerializable("file", file) })
		}
		receiptsViewModel.sharedFiles.observe(viewLifecycleOwner) { filesToExport ->
			with(requireActivity()) {
				val subject = this@TransactionDetailsFragment.getString(R.string.transaction_details_share_receipt_subject)
				val uris = filesToExport.map {
					// Each file becomes a content URI whose authority is the package name plus
					// ".provider". A file outside the provider's configured paths makes
					// getUriForFile throw IllegalArgumentException.
					FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", it)
				}
				StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
				val share = Intent(Intent.ACTION_SEND_MULTIPLE)
				share.type = "image/*"
				share.putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.brand_name)} $subject")
				share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
				startActivity(Intent.createChooser(share, ""))
			}
		}
		val canAddReceipt = MediatorLiveData<Boolean>()
		canAddReceipt.addSource(
			receiptsViewModel.receipts,
			ObserverAdapter(CanAddReceiptObserver(receiptsViewModel.loading, canAddReceipt))
		)
		canAddReceipt.addSource(
			receiptsViewModel.loading,
			ObserverAdapter(CanAddReceiptFromReceiptsObserver(receiptsViewModel.receipts, canAddReceipt))
		)
		canAddReceipt.observe(viewLifecycleOwner) { isEnabled ->
			binding.btnAddReceipt.isEnabled = isEnabled
		}
		detailsViewModel.combinedState.observe(viewLifecycleOwner) { data ->
			with(binding.vTransactionDetailsHeader) {
				// With no logo URL, the initials are shown over a plain ui03 colour fill instead
				// of an image.
				if (data.merchantLogoUrl == null) {
					tvMerchantShortName.setVisible(true)
					tvMerchantShortName.text = data.nameInitials
					ivTransactionCategory.setImageDrawable(
						ColorDrawable(ContextCompat.getColor(ivTransactionCategory.context, R.color.ui03))
					)
				} else {
					tvMerchantShortName.setVisible(false)
					// The literal value "Y" selects the bundled default icon; any other value is
					// handed to Glide to load as an image source.
					if (data.merchantLogoUrl == "Y") {
						ivTransactionCategory.setImageDrawable(
							ContextCompat.getDrawable(requireContext(), R.drawable.transaction_default_icon)
						)
					} else {
						Glide.with(this@TransactionDetailsFragment)
							.load(data.merchantLogoUrl)
							.into(ivTransactionCategory)
					}
				}
				tvMerchantName.text = data.name
				tvTransactionAmount.text = data.amount
				// Credits use incomeAmount01 and debits use textBody01.
				tvTransactionAmount.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						if (data.isCredit) R.color.incomeAmount01 else R.color.textBody01
					)
				)
				tvTransactionTime.text = data.titleDate
			}
			val list = data.detailRows
			// The diff is computed against the old items before they are replaced. The list is
			// then swapped in place before dispatching, so the adapter's notify calls match its
			// new contents; clearing first would diff against an empty list.
			val diffResult = DiffUtil.calculateDiff(ListDiffCallback(list, detailsAdapter.items))
			detailsAdapter.items.clear()
			detailsAdapter.items.addAll(list)
			diffResult.dispatchUpdatesTo(detailsAdapter)
		}
	}

	override fun initViews() {
		tagsAdapter = TagAdapter(this)
		binding.rvMyTags.adapter = tagsAdapter
		binding.rvMyTags.addItemDecoration(
			SpacingItemDecoration(resources.getDimension(R.dimen.transaction_details_tag_margin).toInt())
		)
		// The button starts disabled until canAddReceipt emits its first value.
		binding.btnAddReceipt.isEnabled = false
		detailsAdapter = SolreTro()
		binding.rvDetails.adapter = detailsAdapter
		receiptsAdapter = ReceiptPhotoAdapter(this)
		binding.rvReceipts.adapter = receiptsAdapter
		ScrollVisibilityListener(binding.rvMyTags, binding.vStartGradient, binding.vEndGradient)
		val cardStatusProvider = detailsViewModel.cardStatusProvider
		// Tags, receipts and detail actions are only shown for a default primary account
		if (cardStatusProvider.accountType.value != AccountType.DEFAULT || cardStatusProvider.accountTier.value != AccountTier.PRIMARY) {
			with(binding) {
				llMyTags.setVisible(false)
				llReceipts.setVisible(false)
				tvAddReceiptsHint.setVisible(false)
				llDetailsButtons.setVisible(false)
				detailsButtonsDivider.setVisible(false)
			}
		}
	}

	override fun onPictureFailed() {
		showDefaultBanner(getString(R.string.transaction_details_receipt_upload_error))
	}

	override fun onPictureReady(takenPicture: File) {
		receiptsViewModel.onPicture(takenPicture)
	}

	override fun onClick(v: View?) {
		runDebounced {
			// A null view gives a null id, which matches no branch, so nothing happens.
			when (v?.id) {
				R.id.btnAddTags -> {
					val transactionId = arguments.transactionId
					view?.let {
						Navigation.findNavController(it).navigate(
							R.id.transactionTagsAction,
							Bundle().apply { putString("transactionId", transactionId) },
							null
						)
					}
				}
				R.id.btnExport -> {
					// Export only runs once receipts holds a value; before the first emission the
					// click is ignored.
					receiptsViewModel.receipts.value?.let(receiptsViewModel::onExport)
				}
				R.id.btnAddReceipt ->
					showPickerDialog(R.string.upload_user_photo_choose_action)
				R.id.llTransactionInfo -> {
					activity?.finish()
					view?.let {
						val navController = Navigation.findNavController(it)
						navController.navigate(
							R.id.smartSearchAction,
							Bundle().apply { putString("transactionId", arguments.transactionId) },
							null
						)
					}
				}
			}
		}
	}

	override fun onRemove(tagAdapterPosition: Int) {
		if (tagAdapterPosition != RecyclerView.NO_POSITION) {
			val tag = (tagsAdapter.items[tagAdapterPosition] as TransactionTag).name
			detailsViewModel.onTagRemoved(tag)
		}
	}

	override fun onAttachmentRemoved(transactionReceipt: TransactionReceipt) {
		runDebounced {
			// The receipt is removed by its id, debounced the same way as the button clicks.
			receiptsViewModel.onRemoveReceipt(transactionReceipt.getId())
		}
	}

	override fun onAttachmentOpened(file: File?, position: Int) {
		// The position is passed along with the file so the view model can tell which receipt was
		// opened.
		runDebounced {
			// A null file is ignored, so no preview is opened.
			file?.also { receiptsViewModel.onOpenAttachment(position, it) }
		}
	}
}
