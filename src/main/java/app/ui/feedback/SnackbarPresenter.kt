/*
 * Presents custom snackbars inside a parent view group for the DialogActions calls. Each call
 * inflates a fresh layout and stores it as the current snackbar, so dismiss acts on the latest
 * one. show uses the info style and either 2000 or indefinite duration, update shows an indefinite
 * error style, and hide shows a light info style for 2000.
 */
package app.ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import jaja.asda.co.uk.R
import jaja.asda.co.uk.databinding.DialogSnackbarBinding
import snackbar.ChatSnackbarParams

class SnackbarPresenter(private val context: Context, private val parent: ViewGroup) :
    DialogActions {
    /**
     * Null until the first snackbar is created; it keeps pointing at the last one even after that
     * snackbar closes.
     */
    private var currentSnackbar: ChatSnackbarParams? = null

    override fun show(
        title: String,
        position: ChatSnackbarParams.MessagePosition,
        autoDismiss: Boolean
    ) {
        this.currentSnackbar = this.createSnackbar(
            title,
            if (autoDismiss) 2000 else BaseTransientBottomBar.LENGTH_INDEFINITE,
            position,
            ChatSnackbarParams.MessageStyle.INFO
        )
            .also {
                it.show()
            }
    }

    override fun update(title: String, position: ChatSnackbarParams.MessagePosition) {

        this.currentSnackbar = this.createSnackbar(
            title,
            BaseTransientBottomBar.LENGTH_INDEFINITE,
            position,
            ChatSnackbarParams.MessageStyle.ERROR
        )
            .also {
                it.show()
            }
    }

    /**
     * Does not close the current snackbar; it replaces the reference with a new light info
     * snackbar showing the title.
     */
    override fun hide(title: String, position: ChatSnackbarParams.MessagePosition) {

        this.currentSnackbar = this.createSnackbar(
            title, 2000, position, ChatSnackbarParams.MessageStyle.INFO_LIGHT
        )
            .also {
                it.show()
            }
    }

    private fun createSnackbar(
        title: String,
        duration: Int,
        position: ChatSnackbarParams.MessagePosition,
        style: ChatSnackbarParams.MessageStyle
    ): ChatSnackbarParams {

        return ChatSnackbarParams(
            parent,
            DialogSnackbarBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.dialog_snackbar, parent, false)
            ),
            ChatSnackbarParams.DefaultBehavior(), style, position
        ).also {
            it.duration = duration
            it.binding.tvSnackBarLabel.apply {
                this.text = title
            }
            val okTitle = context.getString(R.string.snackbar_ok)
            val noOpAction: () -> Unit = {}
            // The action button is always visible with OK text; its own action does nothing, and
            // the tap dismisses the snackbar.
            val snackbar = it
            val button = it.binding.tvSnackBarAction
            with(button) {
                text = okTitle
                visibility = View.VISIBLE
                setOnClickListener {
                    noOpAction()
                    snackbar.dismiss()
                }
            }

        }

    }

    override fun dismiss() {
        // Only a snackbar still on screen is dismissed; a null or already hidden one is skipped.
        this.currentSnackbar?.let { if (it.isShown) {
            // dismiss() reports the manual dismiss event
            this.currentSnackbar?.dismiss()
        } }
    }
}
