/*
 * Builds a compound phone field from view_phone_input: a flag and prefix group that can raise
 * region clicks, an edit text that reformats itself for the region, and an error line. Each edit
 * runs afterTextChanged, which rewrites the text through PhoneNumberFormatter, stores the result
 * in phone and calls validate. validate checks the digit count against the region's
 * PhoneNumberDefinition range, reports a PhoneNumber to the listener and hides any error shown.
 * setRegion swaps the region and validates again, and showError is the only method here that makes
 * the error views visible.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.PhoneNumberInputBinding
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import validator.CardItem
import phone.PhoneNumberDefinition
import phone.Region
import app.phone2.PhoneNumber
import app.phoneinput.PhoneNumberFormatter
import app.validation.PostalCodeLengthValidator

class PhoneNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Only this class assigns it (setRegion); formatting and validation use it, ENGLAND until then.
     */
    var region: Region = Region.ENGLAND
        private set

    var phone: String = ""
        private set

    private val phoneFormatter = PhoneNumberFormatter()

    private val regionLookup = PostalCodeLengthValidator()

    private val binding: PhoneNumberInputBinding

    /**
     * Region clicks reach the listener only while this is true.
     */
    var canShowRegionsDialog = false

    interface PhoneNumberListener {
        fun onPhoneChanged(phoneNumber: PhoneNumber)
        fun onRegionClicked()
    }

    var listener: PhoneNumberListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_phone_input, this)

        // Each required child is looked up by id, and a missing one stops construction with its
        // resource name in the message.
        val togroup = ViewBindings.findChildViewById<View>(this, R.id.clPrefixGroup) as Group?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.clPrefixGroup)))

        val todivider = ViewBindings.findChildViewById<View>(this, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.divider)))

        val toetPhoneNumber = ViewBindings.findChildViewById<View>(this, R.id.etPhoneNumber) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.etPhoneNumber)))

        val videError = ViewBindings.findChildViewById<View>(this, R.id.ivError) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ivError)))

        val toivFlag = ViewBindings.findChildViewById<View>(this, R.id.ivFlag) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ivFlag)))

        val totvError = ViewBindings.findChildViewById<View>(this, R.id.tvError) as NoPaddingTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvError)))

        val totvPhonePrefix = ViewBindings.findChildViewById<View>(this, R.id.tvPhonePrefix) as NoPaddingTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvPhonePrefix)))

        val toviewUnderline = ViewBindings.findChildViewById<View>(this, R.id.viewUnderline)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.viewUnderline)))

        binding = PhoneNumberInputBinding(this, togroup, toetPhoneNumber, videError, toivFlag, totvError, totvPhonePrefix, toviewUnderline)

        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        layoutParams = ConstraintLayout.LayoutParams(-1, -1)

        val h = View.OnClickListener {
            if (canShowRegionsDialog) {
                listener?.onRegionClicked()
            }
        }
        // A Group only lists its members by id, so the click handler is set on each referenced
        // view.
        togroup.referencedIds.forEach {
            togroup.rootView.findViewById<View>(it).setOnClickListener(h)
        }

        // The underline colour follows focus changes of the number field.
        val _h = View.OnFocusChangeListener { _, hasFocus -> updateUnderlineColor(hasFocus) }
        binding.etPhoneNumber.onFocusChangeListener = _h

        binding.etPhoneNumber.addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Without detaching, clear and insert would start afterTextChanged again for every
        // rewrite.
        binding.etPhoneNumber.removeTextChangedListener(this);
        val originalString: String = editable.toString()
        val formattedNumber: String = phoneFormatter.formatPhone(originalString, region)
        // The Editable is edited in place, so the field shows the formatted number with no extra
        // setText call.
        editable.clear()
        editable.insert(0, formattedNumber)
        binding.etPhoneNumber.addTextChangedListener(this)
        // phone is read after the rewrite, so it holds the formatted string, spaces included.
        phone = editable.toString()
        validate()
    }

    /**
     * Focus takes priority: interactive colour while focused, ui04 when the field is empty and
     * unfocused, ui05 otherwise. It also replaces the error colour that showError set.
     */
    fun updateUnderlineColor(hasFocus: Boolean) {
        binding.viewUnderline.run {
            when {
                hasFocus -> setBackgroundColor(ContextCompat.getColor(this@PhoneNumberInput.context, R.color.uiInteractive02))
                phone.isNullOrEmpty() -> setBackgroundColor(ContextCompat.getColor(this@PhoneNumberInput.context, R.color.ui04))
                else -> setBackgroundColor(ContextCompat.getColor(this@PhoneNumberInput.context, R.color.ui05))
            }
        }
    }

    /** Fills the field with [number]; the watcher formats it and reports it to the listener. */
    @JvmName("fillPhone")
    fun setPhone(number: String) {
        // setText fires afterTextChanged, so the number is formatted, validated and reported just
        // like typed input.
        binding.etPhoneNumber.setText(number)
    }

    /** Formats and validates the number for [newRegion] from now on, showing its flag and prefix. */
    fun setRegion(newRegion: Region, flagResId: Int) {
        region = newRegion
        binding.ivFlag.setImageResource(flagResId)
        // The prefix text changes only when the region has a definition; otherwise the old prefix
        // stays.
        PhoneNumberDefinition.definitionsByCountry[newRegion]?.let { binding.tvPhonePrefix.text = it.prefix }
        // The current text is checked against the new region's range and reported, but it is not
        // reformatted until the next edit.
        validate()
    }

    fun showError(message: String) {
        binding.viewUnderline.setBackgroundColor(ContextCompat.getColor(context, R.color.error01))
        binding.tvError.text = message
        binding.tvError.setVisibility(View.VISIBLE)
        binding.ivError.setVisibility(View.VISIBLE)
    }

    fun validate() {
        val definition: PhoneNumberDefinition? = PhoneNumberDefinition.definitionsByCountry[region]
        // A region without a definition is always reported as invalid.
        var v = CardItem.INVALID
        if (definition != null) {
            // leading zero and spaces are not counted towards the allowed length
            val _test = phone.removePrefix("0").replace(" ", "")
            // Example: "01234 567890" becomes "1234567890", whose 10 characters pass when the
            // range is (10, 10); both ends of the range are inclusive.
            if (definition.range.let {
                    _test.length in it.first..it.second
                }) {
                v = CardItem.VALID
            }
        }
        // The listener hears every validation, including those from setRegion when the text has
        // not changed.
        listener?.onPhoneChanged(PhoneNumber(region, phone, v.isValid))

        // Any validation clears a visible error: the underline goes back to its focus colour and
        // both error views are hidden.
        if (binding.tvError.visibility == View.VISIBLE) {
            updateUnderlineColor(binding.etPhoneNumber.isFocused)
            binding.tvError.setGoneOrInvisible(true)
            binding.ivError.setGoneOrInvisible(true)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
