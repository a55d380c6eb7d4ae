/*
 * An AppCompatImageButton built on a context themed with the GeneralRoundButton style, which
 * switches its round background drawable and icon colour filter each time the enabled state is
 * set.
 */
package jaja.co.uk.presentation.common.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import jaja.asda.co.uk.R

class GeneralRoundButton(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(ContextThemeWrapper(context, R.style.GeneralRoundButton), attrs, 0) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // isEnabled is read after super has stored the new state, so the branch always matches the
        // state the view actually holds.
        if (isEnabled)
        {
            background = AppCompatResources.getDrawable(context, R.drawable.background_round_enabled)
            setColorFilter(ContextCompat.getColor(context, R.color.textInteractive01))
        } else {
            background = AppCompatResources.getDrawable(context, R.drawable.background_round_disabled)
            setColorFilter(ContextCompat.getColor(context, R.color.textDisabled01))
        }
    }
}
