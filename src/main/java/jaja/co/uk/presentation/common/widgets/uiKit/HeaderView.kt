/*
 * Provides a header row built from the item_header_view layout, with an icon, an action label and
 * a title. Each property setter writes straight into the matching view, and the init block fills
 * the properties from the HeaderView XML attributes. The binding is created first, because the
 * setters called in init depend on it. Click handling is added afterwards through the two listener
 * methods.
 */
package jaja.co.uk.presentation.common.widgets.uiKit

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.util.ViewUtils.findNestedViewById
import app.ui.clicks.setDebouncedClickListener
import app.databinding.StatusRowBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.asda.co.uk.R.styleable as StyleableAttrs
import app.ui.text.setGoneOrInvisible

class HeaderView(
        context: Context,
        attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Declared before the init block, so Kotlin creates the binding before any setter runs.
     */
    val binding = bindViews()

    var drawable: Drawable? = null
        set(value) {
            field = value
            // A null drawable hides the icon through setGoneOrInvisible(true).
            if (drawable != null)
                binding.icon.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(value)
                }
            else
                binding.icon.setGoneOrInvisible(true)
        }

    @ColorRes
    var actionColor: Int? = null
        set(value) {
            field = value
            // A null value falls back to the textLink01 colour.
            binding.labelText.setTextColor(
                    ContextCompat.getColor(context, value ?: R.color.textLink01))
        }

    var title: String = ""
        set(value) {
            // The title is written to the view bound as extraView, which is looked up by the
            // tvTitle ID.
            field = value
            (binding.extraView as NoPaddingTextView).text = value
        }

    var action: String? = ""
        set(value) {
            field = value
            // Only null hides the label; an empty string keeps it visible with no text, and that
            // is what init sets when the attribute is missing.
            if (value != null)
                binding.labelText.apply {
                    visibility = View.VISIBLE
                    text = value
                }
            else
                binding.labelText.setGoneOrInvisible(true)
        }

    init {
        setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.s13),
                0, context.resources.getDimensionPixelSize(R.dimen.s13)
        )
        val adjustedPhotoAttrs = context.obtainStyledAttributes(
                attrs, StyleableAttrs.HeaderView, 0, 0)

        // The attributes are read by position in the HeaderView styleable array, so these indexes
        // must match the order of the attribute declarations.
        drawable = adjustedPhotoAttrs.getDrawable(2)
        action = adjustedPhotoAttrs.getString(0) ?: ""
        title = adjustedPhotoAttrs.getString(4) ?: ""
        setBackgroundColor(adjustedPhotoAttrs.getColor(1,
                ContextCompat.getColor(context, R.color.ui02)))
        // A colour of 0 means no attribute was set, so the icon is left untinted; any other value
        // is multiplied over the drawable.
        val iconColor = adjustedPhotoAttrs.getColor(3, 0)
        if (iconColor != 0)
            binding.icon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)

        // The TypedArray is recycled only after the last read.
        adjustedPhotoAttrs.recycle()
    }

    /**
     * Looks up the three views in turn and returns a binding only if all three are found. id
     * always holds the ID being looked up, so if tvAction is missing, the exception names tvAction
     * and not ivIcon.
     */
    private fun bindViews(): StatusRowBinding {
        LayoutInflater.from(context).inflate(R.layout.item_header_view, this)
        var id = R.id.ivIcon
        val icon = findNestedViewById(id, this) as ImageView?
        if (icon != null) {
            id = R.id.tvAction
            val labelText = findNestedViewById(id, this) as NoPaddingTextView?
            if (labelText != null) {
                id = R.id.tvTitle
                val extraView = findNestedViewById(id, this) as NoPaddingTextView?
                if (extraView != null) {
                    return StatusRowBinding(this, icon, labelText, extraView)
                }
            }
        }

        val resourceName = resources.getResourceName(id)
        throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
        )
    }


    /**
     * The same callback goes on both the icon and the label, each through
     * setDebouncedClickListener.
     */
    fun setOnActionClickListener(func: () -> Unit) {
        binding.icon.setDebouncedClickListener { func.invoke() }
        binding.labelText.setDebouncedClickListener { func.invoke() }
    }

    fun setOnIconClickListener(func: () -> Unit) {
        // Unlike setOnActionClickListener, this attaches a plain listener with no debounce, and to
        // the icon only.
        binding.icon.setOnClickListener { func.invoke() }
    }
}
