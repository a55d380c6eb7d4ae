/*
 * A horizontal, centred LinearLayout that inflates a label-and-icon layout into itself and styles
 * it from the GeneralRegularSizeButton XML attributes, falling back to default background and
 * text-colour resources when an attribute is missing. Setting title writes straight through to the
 * label. setEnabled copies the enabled state onto the label and icon so their colour state lists
 * follow it.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import databinding.RegularSizeButtonBinding
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.asda.co.uk.R.styleable as StyleableAttrs

class GeneralRegularSizeButton(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: RegularSizeButtonBinding

    var title: String? = null
        set(value) {
            field = value
            binding.label.text = value
        }

    init {
        // Inflating with this view as the parent attaches the children directly, which is why the
        // binding is bound to this view itself rather than to a separate root.
        LayoutInflater.from(context).inflate(R.layout.button_general_regular_size, this)

        binding = RegularSizeButtonBinding.bind(this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Styleable indices: 0 background, 1 icon, 2 text, 3 text colour
        val attributesArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.GeneralRegularSizeButton)

        // The icon is shown only when the attribute supplies a drawable; otherwise it keeps
        // whatever visibility the layout gives it.
        attributesArray.getDrawable(1)?.let {
            binding.icon.setImageDrawable(it)
            binding.icon.setVisible(true)
        }

        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.s16), 0,
            context.resources.getDimensionPixelSize(R.dimen.s16), 0,
        )

        val backgroundDrawable =
            attributesArray.getDrawable(0)
                ?: AppCompatResources.getDrawable(context, R.drawable.button_general_small_primary)
        setBackground(backgroundDrawable)

        // This one colour state list tints both the label text and the icon, so the two change
        // colour together when the enabled state changes.
        val textColorStateList =
            attributesArray.getColorStateList(3)
                ?: ContextCompat.getColorStateList(context, R.color.general_button_small_primary_text_color)

        binding.label.setTextColor(textColorStateList)
        binding.icon.imageTintList = textColorStateList

        // Going through the setter puts the text on the label; a missing attribute yields null.
        title = attributesArray.getString(2)

        // Recycled only after the last read, because the typed array must not be used once
        // recycled.
        attributesArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.label.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }
}
