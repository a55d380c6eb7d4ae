/*
 * A ConstraintLayout button that inflates a message-and-icon layout, styles it from the
 * GeneralSmallButton attributes with default fallbacks, and adds a loading state. The title setter
 * writes to the message text. setLoading and setEnabled work together: loading goes through the
 * overridden setEnabled, so the message and icon are disabled along with the button.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.LoadingBinding
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.asda.co.uk.R.styleable as StyleableAttrs

class GeneralSmallButton(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: LoadingBinding

    var title: String? = null
        set(value) {
            field = value
            binding.messageText.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.button_general_small, this)

        binding = LoadingBinding.bind(this)

        // Styleable indices: 0 background, 1 icon, 2 text, 3 text colour
        val attributesArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.GeneralSmallButton)

        // The icon becomes visible only when a drawable is given in XML.
        attributesArray.getDrawable(1)?.let {
            binding.icon.setImageDrawable(it)
            binding.icon.setVisible(true)
        }

        // Horizontal padding uses s12 here, while the regular-size button uses s16.
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.s12), 0,
            context.resources.getDimensionPixelSize(R.dimen.s12), 0,
        )

        val backgroundDrawable =
            attributesArray.getDrawable(0)
                ?: AppCompatResources.getDrawable(context, R.drawable.button_general_small_primary)

        setBackground(backgroundDrawable)

        // The same colour state list is applied to both the text and the icon tint, so their
        // enabled and disabled colours stay matched.
        val textColorStateList =
            attributesArray.getColorStateList(3)
                ?: ContextCompat.getColorStateList(context, R.color.general_button_small_primary_text_color)

        binding.messageText.setTextColor(textColorStateList)
        binding.icon.imageTintList = textColorStateList

        title = attributesArray.getString(2)

        attributesArray.recycle()
    }

    /**
     * Loading disables the button, hides the message text and shows the container instead. Calling
     * setLoading(false) always re-enables the button, whatever its enabled state was before
     * loading began.
     */
    fun setLoading(isLoading: Boolean) {
        isEnabled = !isLoading
        binding.messageText.isVisible = !isLoading
        binding.container.setVisible(isLoading)
    }

    /**
     * The children get the same enabled flag so that their state-dependent colours match the
     * button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.messageText.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }
}
