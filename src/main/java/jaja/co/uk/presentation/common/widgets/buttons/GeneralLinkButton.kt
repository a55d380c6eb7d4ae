/*
 * Shows a horizontal, centred link-style button made of a label and one optional icon, all set
 * from styled attributes. The constructor inflates the layout, binds the icon and label, and reads
 * the text, icon resources, colour and enabled state. It then styles the label and places the icon
 * before or after the label through addIcon. Label and icon share one colour list from
 * getViewColorState, and setEnabled passes the enabled flag to both so the list picks the matching
 * colour.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import databinding.GeneralLinkButtonBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.asda.co.uk.R.styleable as Styleables

class GeneralLinkButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private lateinit var binding: GeneralLinkButtonBinding

    /**
     * The setter writes straight to the label, so it needs binding to be assigned, which init does
     * before it sets the text.
     */
    var text: String = ""
        set(value) {
            field = value
            binding.label.text = value
        }

    /**
     * -1 means no icon was given; init uses it to tell the two icon attributes apart.
     */
    private var iconResId: Int = -1
    private var secondIconResId: Int = -1
    private var textColor: Int = -1

    /**
     * Reads textColor when called, so it must run after init has read the colour attribute.
     * Enabled maps to textColor and disabled to the fixed disabled colour.
     */
    private fun getViewColorState(): ColorStateList {
        val defaultTextColor = textColor
        val defaultDisabledTextColor = ContextCompat.getColor(context, R.color.textDisabled02)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            defaultTextColor,
            defaultDisabledTextColor
        )
        return ColorStateList(states, colors)
    }

    /**
     * The icon view is removed first so it is never added twice. Index 0 puts it before the label
     * with an end margin; any other index puts it with a start margin, so 1 places it after the
     * label.
     */
    fun addIcon(@DrawableRes icon: Int, atIndex: Int) {
        removeView(binding.icon)
        binding.icon.setImageResource(icon)
        val iconView = binding.icon
        val isRightDirection = atIndex == 0
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        if (isRightDirection) {
            layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.s4)
        } else {
            layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.s4)
        }
        addView(iconView, atIndex, layoutParams)
    }

    /**
     * The children are updated as well, because the shared colour list resolves against each
     * child's own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.label.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.general_link_button, this)
        binding = GeneralLinkButtonBinding(
            this,
            this.findViewById<ImageView>(R.id.ivIcon)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon)),
            this.findViewById<NoPaddingTextView>(R.id.tvLabel)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))
        )
        this.setOrientation(HORIZONTAL)
        this.gravity = Gravity.CENTER
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.generalLinkButton)
        this.text = typedArray.getString(3) ?: ""
        this.iconResId = typedArray.getResourceId(2, -1)
        this.secondIconResId = typedArray.getResourceId(1, -1)
        this.textColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.textLink01))
        val isEnabled = typedArray.getBoolean(0, true)
        // The overridden setEnabled touches binding, which has already been assigned above.
        setEnabled(isEnabled)
        // Giving both icon attributes is rejected, since the layout has a single icon view.
        if (this.iconResId != -1 && this.secondIconResId != -1) {
            throw IllegalArgumentException("View supports only one icon. Please delete one of them and try again.")
        }
        typedArray.recycle()
        this.background = ContextCompat.getDrawable(context, R.drawable.general_link_button_background)
        binding.label.setTextAppearance(R.style.ButtonLinkDefault)
        binding.label.setTextColor(getViewColorState())
        if (this.iconResId != -1) binding.icon.setImageResource(this.iconResId)
        if (this.secondIconResId != -1) binding.icon.setImageResource(this.secondIconResId)
        // The icon is tinted with the same enabled/disabled colours as the label.
        ImageViewCompat.setImageTintList(binding.icon, getViewColorState())
        if (this.iconResId != -1) addIcon(this.iconResId, 0)
        if (this.secondIconResId != -1) addIcon(this.secondIconResId, 1)
    }
}
