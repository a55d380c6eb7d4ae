/*
 * Bottom sheet that shows a title and a list of caller-supplied options, and passes the user's
 * pick or dismissal to a selection listener. newInstance stores the listener, title and options as
 * plain properties. initViews reads them once, so they must be set before it runs. It builds an
 * OptionsAdapter with the listener and fills the list. dismiss clears only the sheet's own
 * listener reference; the adapter and its rows keep the copy handed over in initViews.
 */
package app.dialog

import app.databinding.DialogCommonOptionsBinding
import app.document.ui.BaseBottomSheetFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R

class CommonOptionsDialog : BaseBottomSheetFragment() {

    private lateinit var adapter: OptionsAdapter
    private val binding by viewBinding(DialogCommonOptionsBinding::bind)
    private val layoutId: Int = R.layout.dialog_common_options
    var title: String = ""
    var options: List<OptionItem<*>> = emptyList()
    var selectionListener: OptionSelectionListener? = null

    override fun initListeners() {
        with(binding) {
            btnSecondary.setDebouncedClickListener { selectionListener?.onDismiss() }
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initViews() {
        adapter = OptionsAdapter().apply {
            // The adapter copies the listener at this point, so a later change to
            // selectionListener does not reach the option rows.
            listener = selectionListener
        }
        binding.rvOptions.adapter = adapter
        adapter.replaceItems(options)
        binding.tvTitle.text = title
    }

    override fun dismiss() {
        // This runs before the base dismissal, so the secondary button's handler sees null from
        // here on.
        selectionListener = null
        super.dismiss()
    }

    /** Closes the sheet once the screen has its answer. */
    fun dismissOptions() = dismiss()

    interface OptionSelectionListener {
        fun onOptionSelected(option: Any?)
        fun onDismiss()
    }

    /** The name a screen implements; a [SelectionListener] is an [OptionSelectionListener]. */
    interface SelectionListener : OptionSelectionListener

    companion object {
        fun newInstance(listener: OptionSelectionListener, title: String, options: List<OptionItem<*>>) =
            CommonOptionsDialog().apply {
                this.selectionListener = listener
                this.title = title
                this.options = options
            }
    }
}
