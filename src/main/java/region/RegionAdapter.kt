/*
 * Shows one row per PhoneDetails with its flag, country code and label, and a tick on the row
 * whose region equals selectedRegion. Rows are built by hand from item_region, and each view they
 * need must be found. Each holder forwards taps to the listener. selectedRegion is public and
 * mutable: the owner changes it and then notifies the adapter so the ticks are redrawn.
 */
package region

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.databinding.ItemRowBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import phone.Region
import app.ui.text.setVisible
import viewutil.findNestedView
import java.util.ArrayList

class RegionAdapter(
    private val items: ArrayList<PhoneDetails>,
    var selectedRegion: Region?,
    val listener: RegionSelectListener
) : RecyclerView.Adapter<RegionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RegionViewHolder,
        position: Int
    ) {
        val item = items[position]
        // When selectedRegion is null, no row is ticked.
        val isSelectedCountry: Boolean = selectedRegion == item.region
        // The holder keeps the bound item, so a tap on a recycled row reports the region that row
        // shows now.
        holder.item = item
        holder.binding.icon.setImageDrawable(
            androidx.appcompat.content.res.AppCompatResources.getDrawable(
                holder.itemView.context,
                holder.item.regionInfo.flagRes
            )
        )
        holder.binding.titleText.text = holder.item.countryCode
        holder.binding.subtitleText.text = holder.itemView.context.getString(holder.item.regionInfo.labelRes)
        // Visibility is set on every bind, both on and off, so a recycled row does not keep an old
        // tick.
        holder.binding.rightView.setVisible(isSelectedCountry)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RegionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_region, parent, false)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        // Every view of the row is required; a missing one fails with its resource name
        val div = R.id.div.findNestedView<View>(view) ?: throw missingView(view, R.id.div)
        val ivFlag = R.id.ivFlag.findNestedView<ImageView>(view) ?: throw missingView(view, R.id.ivFlag)
        val ivTick = R.id.ivTick.findNestedView<ImageView>(view) ?: throw missingView(view, R.id.ivTick)
        val tvCountryCode = R.id.tvCountryCode.findNestedView<NoPaddingTextView>(view)
            ?: throw missingView(view, R.id.tvCountryCode)
        val tvCountryName = R.id.tvCountryName.findNestedView<NoPaddingTextView>(view)
            ?: throw missingView(view, R.id.tvCountryName)
        // The root layout is passed as both of the first two arguments, followed by the found
        // views in the constructor's order.
        val binding = ItemRowBinding(layout, layout, div, ivFlag, ivTick, tvCountryCode, tvCountryName)

        return RegionViewHolder(binding, listener)
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    interface RegionSelectListener {
        fun onRegionSelected(region: Region)
    }
}
