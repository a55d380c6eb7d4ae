/*
 * Shows a centred horizontal button with a single text label, whose title comes from a styled
 * attribute or from the title property. Colours are resolved lazily from resources. setEnabled
 * switches both the background tint and the label colour between the interactive pair and the
 * disabled pair.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.databinding.TextViewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.asda.co.uk.R.styleable as Styleables

class GeneralRegularButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved on first use, which is after construction has a valid context.
     */
    private val defaultColor: Int by lazy { ContextCompat.getColor(context, R.color.interactive02) }
    private val disabledColor: Int by lazy { ContextCompat.getColor(context, R.color.disabled02) }
    private val textDefaultColor: Int by lazy { ContextCompat.getColor(context, R.color.textInteractive02) }
    private val textDisabledColor: Int by lazy { ContextCompat.getColor(context, R.color.textDisabled02) }

    /**
     * Lazy so it can be declared before binding; it resolves only after init has assigned binding.
     */
    private val label: NoPaddingTextView by lazy { binding.textView }

    var title: String = ""
        set(value) {
            field = value
            label.text = value
        }

    private val binding: TextViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.button_general_regular, this)
        val textView = findViewById<NoPaddingTextView>(R.id.tvLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))
        binding = TextViewBinding(this, textView, 0)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val typedArray = context.obtainStyledAttributes(attrs, Styleables.generalRegularButton)
        // The title is only set when the attribute exists, so otherwise the label keeps the
        // layout's text.
        typedArray.getString(0)?.let { title = it }
        background = AppCompatResources.getDrawable(context, R.drawable.regular_secondary_ripple)
        // Only the text colour is set here. Until setEnabled is first called, the background keeps
        // its ripple drawable's own colours with no tint.
        label.setTextColor(textDefaultColor)
        label.stateListAnimator = null

        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            // Tinting keeps the ripple drawable and only recolours it, so no separate disabled
            // drawable is needed.
            backgroundTintList = ColorStateList.valueOf(defaultColor)
            label.setTextColor(textDefaultColor)
        } else {
            backgroundTintList = ColorStateList.valueOf(disabledColor)
            label.setTextColor(if (enabled) textDefaultColor else textDisabledColor)
        }
    }

}
