/*
 * Serves three click behaviours from one listener class, chosen by action. Owner and listener are
 * cast differently in each case, so mismatched arguments throw ClassCastException on click. Case 0
 * drives a button into a loading state. Case 1 runs a callback and then calls the snackbar's b
 * with 3. Any other value posts a toggle task for an FAQ question holder.
 */
package app.ui.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.feedback.CardDetailsViewModel.NoOpAction
import com.garsavex.sdk.internal.se0
import com.garsavex.views.GarsavexButton
import jaja.co.uk.presentation.screens.faq.section.FaqQuestionViewHolder
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter.QuestionToggleListener
import snackbar.ChatSnackbarParams
import task.DispatchTask

class ClickListener(
    val action: Int,
    val owner: Any?,
    val listener: Any?
) : View.OnClickListener {

    /**
     * Selects case 1, with the snackbar as owner and the action as listener.
     */
    constructor(listener: NoOpAction, snackbar: ChatSnackbarParams) : this(1, snackbar, listener)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val button = owner as GarsavexButton
                val onClicked = listener as Function0<*>
                // Only the first click while the button is enabled is handled
                if (button.isEnabled && !button.a) {
                    // The callback runs before the button's background, progress drawable and text
                    // are changed.
                    onClicked.invoke()
                    button.background = button.d.c()
                    val binding = button.b
                    val progress = binding.b
                    progress.indeterminateDrawable = button.d.d()
                    se0.a(progress, false, 1, null)
                    val text = binding.c
                    se0.c(text)
                    button.a = true
                }
            }
            1 -> {
                val onAction = listener as Function0<*>
                val snackbar = owner as ChatSnackbarParams
                onAction.invoke()
                snackbar.b(3)
            }
            else -> {
                val holder: RecyclerView.ViewHolder = owner as FaqQuestionViewHolder
                val toggleListener = listener as QuestionToggleListener
                // The task goes onto the item view's message queue instead of running inside this
                // click.
                holder.itemView.post(DispatchTask(3, toggleListener, holder))
            }
        }
    }
}
