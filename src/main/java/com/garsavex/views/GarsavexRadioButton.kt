/*
 * AppCompatRadioButton that applies attributes through jd0 at construction and tints its button
 * from the qe0.e theme.
 */
package com.garsavex.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.garsavex.sdk.internal.hd0
import com.garsavex.sdk.internal.jd0
import com.garsavex.sdk.internal.qe0
import jaja.asda.co.uk.R

/**
 * Theme-aware radio button
 */
@SuppressLint("CustomViewStyleable")
class GarsavexRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.radioButtonStyle
) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        val dependencies = qe0.e
        jd0.a(this, hd0(context, dependencies.a()), attrs)
        // The unchecked color depends on jd0.a(this, attrs): a result of 1 selects k(), and
        // anything else selects l().
        val textColor =
            if (jd0.a(this, attrs) == 1) dependencies.a().k() else dependencies.a().l()
        // ColorStateList matches states in order, so a checked button gets r() and every other
        // state falls through to the unchecked entry.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(dependencies.a().r(), textColor)

        buttonTintList = ColorStateList(states, colors)
        background = null
    }
}
