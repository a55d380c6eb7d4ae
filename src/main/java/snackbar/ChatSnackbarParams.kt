package snackbar

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import jaja.asda.co.uk.R
import jaja.asda.co.uk.databinding.DialogSnackbarBinding

/**
 * The app's snackbar: a [DialogSnackbarBinding] message with one action, coloured by [style] and
 * lifted above whatever [position] names.
 */
class ChatSnackbarParams(
    parent: ViewGroup,
    val binding: DialogSnackbarBinding,
    behavior: DefaultBehavior,
    style: MessageStyle,
    position: MessagePosition,
) : BaseTransientBottomBar<ChatSnackbarParams>(parent, binding.root, NoAnimation) {

    init {
        setBehavior(behavior)
        view.setBackgroundColor(ContextCompat.getColor(context, style.colorRes))
        view.translationY = -position.offsetPx.toFloat()
    }

    /** Where the message sits: at the bottom, or lifted above a view of the given height. */
    sealed class MessagePosition(val offsetPx: Int) {
        object Default : MessagePosition(0)

        object Bottom : MessagePosition(0)

        class Offset(heightPx: Int) : MessagePosition(heightPx)

        class Above(heightPx: Int) : MessagePosition(heightPx)

        class AboveBottomNavigation(heightPx: Int) : MessagePosition(heightPx)

        class Fixed(heightPx: Int) : MessagePosition(heightPx)
    }

    enum class MessageStyle(val colorRes: Int) {
        INFO(R.color.ui05),
        INFO_LIGHT(R.color.ui02),
        ERROR(R.color.error01),
    }

    /** The standard swipe-to-dismiss behaviour. */
    class DefaultBehavior : BaseTransientBottomBar.Behavior()

    private object NoAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {}

        override fun animateContentOut(delay: Int, duration: Int) {}
    }
}
