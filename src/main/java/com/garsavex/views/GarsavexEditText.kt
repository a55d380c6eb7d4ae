/*
 * AppCompatEditText that styles itself at construction: it picks a theme object, builds a resource
 * loader from it, and applies the loader's text and hint colors, a 16sp text size and a typeface.
 */
package com.garsavex.views

import af.a_2
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.garsavex.sdk.internal.bj_2
import com.garsavex.sdk.internal.hd0
import com.garsavex.sdk.internal.qe0
import jaja.asda.co.uk.R

class GarsavexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    init {
        // In edit mode the theme comes from an a_2 built with all-null arguments instead of from
        // qe0.e.
        val theme = if (isInEditMode) {
            bj_2(a_2(null, null, null, null, null, null, null, null))
        } else {
            qe0.e.a()
        }

        val resourceLoader = hd0(context, theme)

        setTextColor(resourceLoader.h().k())
        setHintTextColor(resourceLoader.h().m())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        resourceLoader.a(0) {
            typeface = it
        }
    }
}
