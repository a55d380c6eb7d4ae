/*
 * Shows a fixed list of TextContent items as rows of the item_bullet_list layout, each row setting
 * one title TextView. onCreateViewHolder inflates the row and wraps its binding in a
 * BulletViewHolder. onBindViewHolder casts back to that holder and fills the title according to
 * the item's subtype. The list comes in through the constructor, and no method here changes it.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBulletListBinding
import app.ui.text.applyClickableSpans
import jaja.asda.co.uk.R

class BulletListAdapter(
    private val items: List<TextContent>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates BulletViewHolder instances; any
        // other holder type would throw ClassCastException.
        val itemViewHolder = holder as BulletViewHolder
        val currentItem = items[position]

        with(itemViewHolder.binding) {
            when (currentItem) {
                is TextContent.LinkedText -> {
                    tvTitle.text = currentItem.text
                    // Sets the whole text first, then makes the linkedText part clickable through
                    // a BindingClickListener built from this item.
                    tvTitle.applyClickableSpans(
                        arrayOf(
                            currentItem.linkedText to BindingClickListener(currentItem)
                        ),
                        false
                    )
                }
                is TextContent.Text -> {
                    tvTitle.text = currentItem.text
                }

            }

        }
    }

    inner class BulletViewHolder(
        val binding: ItemBulletListBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        parent.inflate(
            R.layout.item_bullet_list
        ).bind()

    private fun View.bind(): BulletViewHolder {
        val binding = ItemBulletListBinding.bind(
            this
        )
        val viewHolder = BulletViewHolder(
            binding
        )
        return viewHolder
    }

    private fun ViewGroup.inflate(
        @LayoutRes
        layoutResId: Int
    ): View {
        val inflater = LayoutInflater.from(
            context
        )
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the parent, while RecyclerView attaches the view itself.
        val view: View = inflater.inflate(
            layoutResId,
            this,
            false
        )
        return view
    }
}
