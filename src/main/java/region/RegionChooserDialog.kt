/*
 * Bottom-sheet dialog that lists the given regions and marks the selected one. On a tap it reports
 * the region and its flag to the change listener, then dismisses. newInstance sets the regions,
 * the selection and the support flag, and onSaveInstanceState saves all three. The change listener
 * is not saved, so after recreation a selection only dismisses. initViews maps each region to a
 * PhoneDetails using the dialling-prefix table and the local label-and-flag map.
 */
package region

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.clicks.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import phone.PhoneNumberDefinition
import phone.Region
import app.document.ui.BaseBottomSheetFragment

class RegionChooserDialog : BaseBottomSheetFragment(),
    RegionAdapter.RegionSelectListener {

    private val binding by viewBinding(ChooseRegionBinder)
    override fun getLayoutId(): Int = R.layout.dialog_choose_region

    private var changeListener: RegionChangeListener? = null
    private lateinit var adapter: RegionAdapter
    private var selectedRegion: Region? = null
    private var availableRegions: Array<Region> = arrayOf()
    /**
     * Read by CustomerSupportShowListener when the dialog is shown, to decide whether to add the
     * support footer.
     */
    var showSupport: Boolean = true

    override fun dismiss() {
        super.dismiss()
        // Clearing the listener after dismissing means no later selection can reach it, and the
        // dialog stops holding a reference to it.
        changeListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_REGIONS, availableRegions)
        outState.putSerializable(KEY_SELECTED_REGION, selectedRegion)
        outState.putBoolean(KEY_SHOW_SUPPORT, showSupport)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // A missing or wrongly typed saved value keeps the current array, which is empty
            // unless set by newInstance.
            availableRegions = savedInstanceState.getSerializable(KEY_REGIONS) as? Array<Region> ?: availableRegions
            selectedRegion = savedInstanceState.getSerializable(KEY_SELECTED_REGION) as? Region
            showSupport = savedInstanceState.getBoolean(KEY_SHOW_SUPPORT, showSupport)
        }
        val dialog2 = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // With three or more regions, the peek height is set to the full screen height, so the
        // sheet opens at full height rather than partly collapsed.
        if (availableRegions.size > 2) {
            val contentView = View.inflate(context, R.layout.dialog_choose_region, null)
            dialog2.setContentView(contentView)
            // The content view's parent is the sheet container, and BottomSheetBehavior.from
            // throws if that view has no bottom-sheet behaviour.
            val parent = contentView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            val screenHeight: Int = resources.displayMetrics.heightPixels
            behavior.peekHeight = screenHeight
        }
        dialog2.setOnShowListener(CustomerSupportShowListener(this, dialog2))
        return dialog2
    }

    override fun initListeners() {
        binding.btnSecondary.setDebouncedClickListener { dismiss() }
    }

    override fun initViews() {
        binding.rvRegions.layoutManager = LinearLayoutManager(context)

        // getValue throws NoSuchElementException for a region missing from either map. Every
        // available region therefore needs a prefix definition and an entry in regionInfoByRegion.
        val itemList: ArrayList<PhoneDetails> = availableRegions.mapTo(ArrayList(availableRegions.size)) { region ->
            val countryCode = PhoneNumberDefinition.definitionsByCountry.getValue(region).prefix
            val phoneDetails = regionInfoByRegion.getValue(region)
            PhoneDetails(region, countryCode, phoneDetails)
        }
        adapter = RegionAdapter(itemList, selectedRegion, this)
        binding.rvRegions.adapter = adapter
    }

    fun interface RegionChangeListener {
        fun onRegionChanged(flagResId: Int, country: Region)
    }

    override fun onRegionSelected(region: Region) {
        // Setting the adapter's selection and redrawing every row moves the tick to the tapped
        // region.
        adapter.selectedRegion = region
        adapter.notifyDataSetChanged()

        changeListener?.let { listener ->
            val phoneDetails = regionInfoByRegion[region]!!
            listener.onRegionChanged(phoneDetails.flagRes, region)
        }
        // dismiss clears the change listener, so it has to run after the callback above.
        dismiss()
    }

    companion object {
        private const val KEY_REGIONS = "region_chooser_regions"
        private const val KEY_SELECTED_REGION = "region_chooser_selected_region"
        private const val KEY_SHOW_SUPPORT = "region_chooser_show_support"

        /**
         * Label and flag for each region the dialog can list; a region passed in without an entry
         * here fails in initViews.
         */
        private val regionInfoByRegion = hashMapOf(
            Region.ENGLAND to RegionInfo(
                labelRes = R.string.dialog_region_chooser_united_kingdom,
                flagRes = R.drawable.england
            ),
            Region.IRELAND to RegionInfo(
                labelRes = R.string.dialog_region_chooser_republic_of_ireland,
                flagRes = R.drawable.ireland
            ),
            Region.AUSTRALIA to RegionInfo(
                labelRes = R.string.dialog_region_chooser_australia,
                flagRes = R.drawable.australia
            ),

            Region.CYPRUS to RegionInfo(
                labelRes = R.string.dialog_region_chooser_cyprus,
                flagRes = R.drawable.cyprus
            ),
            Region.FRANCE to RegionInfo(
                labelRes = R.string.dialog_region_chooser_france,
                flagRes = R.drawable.france
            ),
            Region.GERMANY to RegionInfo(
                labelRes = R.string.dialog_region_chooser_germany,
                flagRes = R.drawable.germany
            ),
            Region.ITALY to RegionInfo(
                labelRes = R.string.dialog_region_chooser_italy,
                flagRes = R.drawable.italy
            ),
            Region.MALTA to RegionInfo(
                labelRes = R.string.dialog_region_chooser_malta,
                flagRes = R.drawable.malta
            ),
            Region.PORTUGAL to RegionInfo(
                labelRes = R.string.dialog_region_chooser_portugal,
                flagRes = R.drawable.portugal
            ),
            Region.SPAIN to RegionInfo(
                labelRes = R.string.dialog_region_chooser_spain,
                flagRes = R.drawable.spain
            ),
            Region.SWEDEN to RegionInfo(
                labelRes = R.string.dialog_region_chooser_sweden,
                flagRes = R.drawable.sweden
            ),
            Region.SWITZERLAND to RegionInfo(
                labelRes = R.string.dialog_region_chooser_switzerland,
                flagRes = R.drawable.switzerland
            ),
        )

        /**
         * Values are set on the new instance's fields rather than in arguments;
         * onSaveInstanceState keeps all of them except changeListener.
         */
        fun newInstance(
            changeListener: RegionChangeListener?,
            availableRegions: Array<Region>,
            selectedRegion: Region,
            showSupport: Boolean
        ): RegionChooserDialog {
            val dialog = RegionChooserDialog()
            dialog.changeListener = changeListener
            dialog.selectedRegion = selectedRegion
            dialog.availableRegions = availableRegions
            dialog.showSupport = showSupport
            return dialog
        }
    }
}
