/*
 * A LinearLayout that inflates the view_card_number_circles layout into itself when constructed
 * and adds no other behaviour.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import jaja.asda.co.uk.R

class CardNumberCirclesView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.view_card_number_circles, this)
    }
}
