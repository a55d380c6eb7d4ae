/*
 * Binds an onboarding intro screen whose only dynamic work is turning part of the first text view
 * into a clickable link. Bit 1 marks a new view model and bit 2 marks an invalidate, but
 * executeBindings acts only on bit 2, so setting the view model requests a rebind without changing
 * any view. The binding is its own TermsHost: it builds a TermsClickAction around itself and hands
 * it to the span. No observables are registered, so field changes never trigger work.
 */
package app.databinding

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.terms2.TermsClickAction
import app.text.ClickableLinkSpan
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroducingViewModel

class IntroducingBinding private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : IntroBindingBase(
        component, view,
        bindings[12] as GeneralButtonGroupView,
        bindings[5] as GeneralLinkButton,
        bindings[4] as GeneralLinkButton,
        bindings[10] as RecyclerView,
        bindings[1] as NoPaddingTextView,
        bindings[2] as NoPaddingTextView,
        bindings[3] as NoPaddingTextView,
    ), TermsClickAction.TermsHost {
    /**
     * Pending-change bitmask guarded by synchronized(this); init replaces the initial -1 with 2.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Built in init with this binding as host; the ClickableLinkSpan built in executeBindings
     * delegates taps to it.
     */
    @JvmField
    val linkHandler: TermsClickAction

    /** The viewModel variable, held in the base class's mViewModel. */
    var viewModel: IntroducingViewModel?
        get() = mViewModel
        set(value) { mViewModel = value }

    /**
     * Clears the mapping tags on the root and firstTextView and stores this binding on the root
     * view.
     */
    init {
        (bindings[0] as NestedScrollView).setTag(null)
        firstTextView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        linkHandler = TermsClickAction(this)
        // Seeding bit 2 makes the first pass build the link span.
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * With no observables registered there is never a field change to report.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        // Runs after construction or invalidateAll, not after setVariable (bit 1).
        if (dirtyFlags and 2L != 0L) {
            val textView = firstTextView
            val clickable = textView.resources.getString(R.string.introducing_credit_status_description_clickable)
            // The span is laid over the text already in the view, so the layout's text must
            // contain the clickable string.
            val spannable = SpannableString(textView.text?.toString())
            val span = ClickableLinkSpan(linkHandler, textView)
            // The span covers the first occurrence of the clickable string; for example, if that
            // string starts at index 20 and is 4 characters long, the span runs from 20 to 24.
            if (clickable != null) {
                spannable.setSpan(span, spannable.indexOf(clickable), spannable.indexOf(clickable) + clickable.length, 33)
            }
            textView.setText(spannable)
            // LinkMovementMethod delivers taps to the clickable span, and a highlight colour of 0
            // is transparent, so a pressed link gets no tint.
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            textView.setHighlightColor(0)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only id 7 (the view model) is accepted; any other id returns false.
            7 -> {
                viewModel = variable as IntroducingViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                notifyPropertyChanged(7)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {

        /**
         * Slots 2 to 12 of the 13-entry array come from this table, while slots 0 and 1 are found
         * by tag.
         */
        @JvmField
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.tvIntroducing, 2)
            put(R.id.tvRepresentative, 3)
            put(R.id.lbSummaryBox, 4)
            put(R.id.lbPrivacyPolicy, 5)
            put(R.id.ivIntroducing, 6)
            put(R.id.llIntoDescription, 7)
            put(R.id.tvSimpleChange, 8)
            put(R.id.tvCreditCardExperience, 9)
            put(R.id.rvIntroducing, 10)
            put(R.id.tvCreditStatus, 11)
            put(R.id.btnGeneralAction, 12)
        }
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 13, null, viewIdToIndex))
}
