/*
 * Chat input for a phone number: an EditText whose text is reformatted for the selected region on
 * every edit, a proceed button enabled only while the validator accepts the text, and an optional
 * region picker. bindView sets the lateinit views and must run before either callback uses them.
 * Edits flow through afterTextChanged, which reformats, validates and reports emptiness to the
 * change listener. onRegionChanged stores the new region, reformats and revalidates the text, then
 * updates the prefix and flag. Proceed sends the prefix label plus the field text, converted by
 * PhoneNumberFormat.
 */
package app.phoneinput

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionView
import app.chat.actionview.InputListener
import app.money.PhoneNumberFormat
import app.ui.clicks.setDebouncedClickListener
import app.validation.PostalCodeLengthValidator
import jaja.asda.co.uk.R
import app.chat.ChatActionSource
import app.chat.ChatAction
import phone.PhoneNumberDefinition
import phone.Region
import region.RegionChooserDialog
import util.Pair

class PhoneInputView(
    parentView: ViewGroup,
    action: ChatAction.EnterPhoneAction,
    listener: ChangeListener,
    private val inputListener: InputListener,
    destination: Any?,
    private val fragmentManager: FragmentManager
) : ChatActionView(parentView, action, listener, inputListener, destination),
    TextWatcher, RegionChooserDialog.RegionChangeListener {

    private lateinit var phoneField: EditText
    private lateinit var proceedButton: View
    private lateinit var prefixGroup: View
    private lateinit var prefixView: TextView
    private lateinit var flagView: ImageView

    private val formatter = PostalCodeLengthValidator()
    private val digitsCleaner = PhoneNumberFormatter()

    /**
     * Starts as ENGLAND and drives formatting and validation until the picker reports another
     * region.
     */
    private var region: Region = Region.ENGLAND

    override val layoutId: Int
        get() = R.layout.chat_input_phone

    override fun bindView(view: View) {
        phoneField = view.findViewById(R.id.etPhoneNumber)
        proceedButton = view.findViewById(R.id.btnProceed)
        prefixGroup = view.findViewById(R.id.clPrefixGroup)
        prefixView = view.findViewById(R.id.tvPhonePrefix)
        flagView = view.findViewById(R.id.ivFlag)

        phoneField.addTextChangedListener(this)
        proceedButton.setDebouncedClickListener {
            val phone = phoneField.text.toString()
            // The prefix label is prepended to the spaced digits, and the joined string is
            // converted in INTERNAL mode before it is sent.
            listener.onSelected(action, ChatActionSource(PhoneNumberFormat.format(prefixView.text.toString() + phone,
                PhoneNumberFormat.Mode.INTERNAL), true))
        }

        // Posted so the focus request runs from the message queue after binding returns.
        view.post { phoneField.requestFocus() }

        // Starts disabled, and only the validation in afterTextChanged or onRegionChanged enables
        // it.
        proceedButton.isEnabled = false

        // The region picker is offered only with two or more regions. The cast assumes action is
        // EnterPhoneAction, and other actions throw ClassCastException.
        val allowChangingRegion = (action as ChatAction.EnterPhoneAction).countryList.size > 1
        if (allowChangingRegion) {
            prefixGroup.setDebouncedClickListener {
                RegionChooserDialog.newInstance(
                    this,
                    (action as ChatAction.EnterPhoneAction).countryList,
                    region,
                    true
                ).show(fragmentManager, "")
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached while s is rewritten; otherwise clear and insert would call
        // afterTextChanged again and again.
        phoneField.removeTextChangedListener(this)

        val str = s.toString()
        //Remove non-digits and format phone
        val phone = digitsCleaner.formatPhone(str, region)

        s.clear()
        s.insert(0, phone)

        // Re-attached before validation so that later typing is still formatted.
        phoneField.addTextChangedListener(this)
        val phoneString = s.toString()
        val validationState = formatter.validate(Pair(phoneString, region))

        proceedButton.isEnabled = validationState.isValid

        listener.onToggled(action, s.isEmpty())
    }

    override fun onRegionChanged(id: Int, region: Region) {
        // Set first because the watcher stays attached during the rewrite below, so
        // afterTextChanged also runs and reads this.region.
        this.region = region
        phoneField.text?.let { text ->
            val current = text.toString()
            val f = digitsCleaner.formatPhone(current, region)
            text.clear()
            text.insert(0, f)
        }


        phoneField.text.toString().let {
            val validationState = formatter.validate(Pair(it, region))
            proceedButton.isEnabled = validationState.isValid
        }

        prefixView.text = PhoneNumberDefinition.definitionsByCountry[region]?.prefix
        // id is loaded as a drawable resource for the flag image.
        flagView.setImageDrawable(ContextCompat.getDrawable(parent.context, id))

        view.postDelayed({ inputListener.scrollToBottom() }, 150)
    }
}
