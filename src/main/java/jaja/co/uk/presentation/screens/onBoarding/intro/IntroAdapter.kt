/*
 * Binds intro pages, each an image, title and description, into rows of a data-binding list. Each
 * holder is inflated from item_intro_section. The page model is set on that binding by variable
 * id, and the bindings are applied at once. Items are stored as Any and cast, so every item must
 * be an IntroModel.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.BindableItem
import binding.BindingViewHolder
import jaja.asda.co.uk.R

class IntroAdapter(private val context: Context) : BindableItem<Any, BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_intro_section, parent, false
        )
        return IntroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position] as IntroModel
        // This cast holds because onCreateViewHolder always returns an IntroViewHolder.
        val viewHolder = holder as IntroViewHolder
        with(viewHolder.binding) {
            // 5 is the binding variable id of the item
            setVariable(5, item)
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous page.
            executePendingBindings()
        }
    }

    data class IntroModel(
        val image: Drawable?,
        val title: String,
        val description: String
    )

    class IntroViewHolder(val binding: ViewDataBinding) : BindingViewHolder(binding.root)
}
