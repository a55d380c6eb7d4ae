/*
 * Wraps Material's TextInputEditText so that every text change tells the hosting Activity about
 * user interaction through onUserInteraction. It also adds a DefinitionRegistrar input filter.
 * When the view's context is not the Activity itself, one ContextThemeWrapper layer is unwrapped
 * to reach it.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import inputfilter.DefinitionRegistrar

// this class provides onUserInteraction() method call, when user is typing some text in edittext view
open class TextInputEditTextWithUserInteraction(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    init {
        // The += builds a new array from the current filters plus this one, so filters the
        // superclass constructor already set from XML attributes are kept.
        filters += arrayOf(DefinitionRegistrar())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val context = this@TextInputEditTextWithUserInteraction.context
                // Only one wrapper level is unwrapped; a context nested deeper, or one with no
                // Activity behind it, gets no call at all.
                if (context is Activity) {
                    (context as Activity).onUserInteraction()
                } else if (context is ContextThemeWrapper && (context as ContextThemeWrapper).baseContext is Activity) {
                    ((context as ContextThemeWrapper).baseContext as Activity).onUserInteraction()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
