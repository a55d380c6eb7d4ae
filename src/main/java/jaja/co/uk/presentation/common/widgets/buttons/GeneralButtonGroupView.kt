/*
 * Shows a primary button, which has a label, an optional hint and a loading bar, above an optional
 * secondary text button, and drives them from private state fields. The constructor inflates the
 * layout, gathers the required views into binding, reads styled attributes into the fields,
 * applies any colours and drawables once, and then draws the buttons. After that, each public
 * setter stores one value and redraws. updateButtons refreshes the primary through updatePrimary
 * and then the secondary, while primaryTextHint refreshes only the primary. Callers attach click
 * behaviour through setOnPrimaryClick and setOnSecondaryClick.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.clicks.setDebouncedClickListener
import databinding.UpdateTransactionContinuation
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.asda.co.uk.R.styleable as Styleables
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible
import app.ui.text.show

class GeneralButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read on first use as a float pixel size and cut to an Int in updateButtons, so a value of
     * 12.75 becomes a 12px margin.
     */
    private val marginBottom: Float by lazy { resources.getDimension(R.dimen.general_button_margin_secondary) }

    /**
     * Assigned in init before the first redraw; any setter that runs before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UpdateTransactionContinuation

    /** The buttons inside this group. */
    val viewBinding: UpdateTransactionContinuation get() = binding

    /**
     * The action is wrapped in the debounced listener on the primary button view, so the label and
     * hint do not get their own listener here.
     */
    fun setOnPrimaryClick(action: () -> Unit) {
        binding.primaryButton.setDebouncedClickListener { action.invoke() }
    }

    fun setOnSecondaryClick(action: () -> Unit) {
        binding.secondaryButton.setDebouncedClickListener { action.invoke() }
    }

    /**
     * Null means the attribute was absent or resolved to 0, so the group keeps its existing
     * background; a colour of exactly 0 can never be applied this way.
     */
    private var backgroundColor: Int? = null
    private var secondaryBackground: Drawable? = null
    private var secondaryTextColor: ColorStateList? = null
    private var primaryBackground: Drawable? = null
    private var primaryTextColor: ColorStateList? = null
    /**
     * The empty string stands for "no primary button": updatePrimary hides the primary whenever
     * this is empty.
     */
    private var primaryText: String = ""
    private var primaryDisabledText: String = ""
    private var primaryEnabled: Boolean = true
    /**
     * Null hides the hint row and gives the label its inner padding. Any non-null value, even "",
     * shows the hint and removes that padding. Setting it redraws only the primary.
     */
    var primaryTextHint: String? = null
        set(text) {
            field = text
            updatePrimary()
        }
    /**
     * While true, loading wins over primaryEnabled: the label is blanked, the button is disabled
     * and the loading bar is shown.
     */
    var primaryLoading: Boolean = false
        set(isLoading) {
            field = isLoading
            updateButtons()
        }
    private var secondaryText: String = ""
    private var secondaryDisabledText: String = ""
    private var secondaryEnabled: Boolean = true

    /**
     * Each setter redraws the whole group, so setting several values in a row redraws once per
     * call.
     */
    fun setPrimaryText(text: String) {
        primaryText = text
        updateButtons()
    }

    fun setPrimaryDisabledText(text: String) {
        primaryDisabledText = text
        updateButtons()
    }

    fun setPrimaryEnabled(isEnabled: Boolean) {
        primaryEnabled = isEnabled
        updateButtons()
    }

    fun setSecondaryText(text: String) {
        secondaryText = text
        updateButtons()
    }

    fun setSecondaryDisabledText(text: String) {
        secondaryDisabledText = text
        updateButtons()
    }

    fun setSecondaryEnabled(isEnabled: Boolean) {
        secondaryEnabled = isEnabled
        updateButtons()
    }

    /**
     * Each required view is looked up by ID after inflation. A missing one fails fast with a
     * NullPointerException that names the resource.
     */
    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.general_button_group, this)
        val ll = this.findViewById<LinearLayout>(R.id.btnGeneralPrimary)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnGeneralPrimary))
        val ll2 = this.findViewById<NoPaddingTextView>(R.id.btnGeneralSecondary)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnGeneralSecondary))
        val ll3 = this.findViewById<ProgressBar>(R.id.pbPrimaryLoading)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pbPrimaryLoading))
        val ll4 = this.findViewById<NoPaddingTextView>(R.id.tvGeneralPrimary)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvGeneralPrimary))
        val ll5 = this.findViewById<NoPaddingTextView>(R.id.tvGeneralPrimaryHint)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvGeneralPrimaryHint))
        binding = UpdateTransactionContinuation(this, ll, ll2, ll3, ll4, ll5)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            Styleables.generalButtonGroupView,
            defStyleAttr,
            0
        )
        // Indices refer to the attributes of Styleables.generalButtonGroupView
        try {
            primaryText = typedArray.getString(3) ?: ""
            primaryDisabledText =
                typedArray.getString(5)
                    ?: ""
            primaryEnabled =
                typedArray.getBoolean(2, true)
            secondaryText =
                typedArray.getString(8) ?: ""
            secondaryDisabledText =
                typedArray.getString(10)
                    ?: ""
            secondaryEnabled = typedArray.getBoolean(
                7,
                true
            )
            // getColor falls back to 0 when the attribute is missing, and 0 is then mapped to null
            // so that no background is set.
            backgroundColor = typedArray.getColor(
                11,
                0
            ).let {
                if (it != 0) {
                    it
                } else null
            }
            secondaryBackground =
                typedArray.getDrawable(6)
            secondaryTextColor =
                typedArray.getColorStateList(9)
            primaryBackground =
                typedArray.getDrawable(1)
            primaryTextColor =
                typedArray.getColorStateList(4)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // Each optional style is applied only when its attribute was present, so the layout's own
        // styling stays in place otherwise.
        backgroundColor?.let { this.setBackgroundColor(it) }
        secondaryBackground?.let {binding.secondaryButton.background = it}
        secondaryTextColor?.let { binding.secondaryButton.setTextColor(it) }
        primaryBackground?.let {binding.primaryButton.background = it}
        // The primary text colour goes to the label, not to the button container that gets the
        // primary background.
        primaryTextColor?.let { binding.primaryLabel.setTextColor(it) }
        // The first full draw, so the values read from attributes take effect without any setter
        // being called.
        updateButtons()
    }

    private fun updatePrimary() {
        with(binding) {
            // Priority is loading, then enabled, then disabled. For example, with text "Pay",
            // primaryEnabled false and an empty disabled text, the label shows "Pay" and the
            // button is disabled and not clickable.
            if (primaryText.isNotEmpty()) {
                primaryButton.visibility = View.VISIBLE
                if (primaryLoading) {
                    loadingBar.visibility = View.VISIBLE
                    primaryButton.isEnabled = false
                    primaryLabel.isEnabled = false
                    primaryButton.isClickable = false
                    // The label is blanked so that only the loading bar is seen, and primaryText
                    // is kept for when loading ends.
                    primaryLabel.text = ""
                } else if (primaryEnabled) {
                    loadingBar.setGoneOrInvisible(true)
                    primaryButton.isEnabled = true
                    primaryLabel.isEnabled = true
                    primaryButton.isClickable = true
                    primaryLabel.text = primaryText
                } else {
                    loadingBar.setGoneOrInvisible(true)
                    primaryButton.isEnabled = false
                    primaryLabel.isEnabled = false
                    primaryButton.isClickable = false
                    primaryLabel.text =
                        if (primaryDisabledText.isNotEmpty()) primaryDisabledText else primaryText
                }
            } else {
                // When the primary is hidden, the loading bar and enabled flags are left as they
                // were, but the hint is still updated below.
                primaryButton.setGoneOrInvisible(true)
            }
            primaryHint.text = primaryTextHint
            if (primaryTextHint == null) {
                // The same pixel padding is added above and below the label, so it keeps its
                // height when there is no hint.
                val paddingInPx = context.resources.getDimensionPixelSize(R.dimen.general_button_group_view_primary_label_inner_padding)
                primaryLabel.setPadding(0, paddingInPx, 0, paddingInPx)
                primaryHint.setVisible(false)
            } else {
                primaryLabel.setPadding(0, 0, 0, 0)
                primaryHint.setVisible(true)
            }
        }
    }

    /**
     * The primary is always refreshed first. When secondaryText is empty, the secondary button and
     * divider are left exactly as they were.
     */
    private fun updateButtons() {
        updatePrimary()
        with(binding) {
            if (secondaryText.isNotEmpty()) {
                // Enabled and clickable both follow secondaryEnabled, so a disabled secondary
                // still shows but ignores taps.
                secondaryButton.isEnabled = secondaryEnabled
                secondaryButton.isClickable = secondaryEnabled
                if (secondaryEnabled) {
                    secondaryButton.text = secondaryText
                    secondaryButton.show()
                    // The divider is optional in the layout: it is looked up by ID on each redraw,
                    // and a missing divider is skipped.
                    findViewById<View>(R.id.viewDivider)?.show()
                } else {
                    // A disabled secondary shows its disabled text when one is set, and otherwise
                    // falls back to the normal text.
                    secondaryButton.text = when {
                        secondaryDisabledText.isNotEmpty() -> secondaryDisabledText
                        else -> secondaryText
                    }
                    secondaryButton.show()
                    findViewById<View>(R.id.viewDivider)?.show()
                }

                if (secondaryText.isNotEmpty()) {
                    with (primaryButton) {
                        val bottomMargin = marginBottom
                        // Assigning the params back, instead of only mutating them, makes the view
                        // request a new layout. Only this branch sets the margin.
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            this.bottomMargin = bottomMargin.toInt()
                        }
                    }
                }
            }
        }
    }
}
