/*
 * Builds a DeclarationBinding from an inflated root view by checking the required views one at a
 * time before constructing it. Each lookup goes through ViewUtils.findNestedViewById and a
 * nullable cast. The first ID that comes back null ends the method with a NullPointerException
 * naming that ID's resource, and later IDs are then not checked. The object is passed as the
 * factory to the viewBinding delegate in AddCardholderDeclarationFragment.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.declaration

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DeclarationBinding
import app.ui.util.ViewUtils
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView

object ViewBindingFactory : Function1<View, DeclarationBinding> {
    /**
     * p0 is the root view. The whole body is one if/else expression, so the returned value is the
     * binding built in the innermost branch.
     */
    override fun invoke(p0: View): DeclarationBinding {
        val id = R.id.btnGeneralAction
        // The nullable cast lets a missing view fall through to the null check below, but a view
        // found with a different type throws ClassCastException here instead.
        val btnGeneralAction = ViewUtils.findNestedViewById(id, p0) as GeneralButtonGroupView?
        return if (btnGeneralAction == null) {
            // getResourceName turns the integer ID into its package:type/entry resource name, so
            // the crash message shows which view is absent rather than a bare number.
            throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id))
        } else {
            val id2 = R.id.cbDeclaration
            val cbDeclaration = ViewUtils.findNestedViewById(id2, p0) as GeneralCheckbox?
            if (cbDeclaration == null) {
                throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id2))
            } else {
                // Each later lookup repeats the same find, cast and null-check pattern, one level
                // deeper in the nesting, so the order of checks is fixed.
                val id3 = R.id.cbLabel
                val cbLabel = ViewUtils.findNestedViewById(id3, p0) as NoPaddingTextView?
                if (cbLabel == null) {
                    throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id3))
                } else {
                    val id4 = R.id.clDeclaration
                    val clDeclaration = ViewUtils.findNestedViewById(id4, p0) as ConstraintLayout?
                    if (clDeclaration == null) {
                        throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id4))
                    } else {
                        val id5 = R.id.tvDescription
                        val tvDescription = ViewUtils.findNestedViewById(id5, p0) as NoPaddingTextView?
                        if (tvDescription == null) {
                            throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id5))
                        } else {
                            val id6 = R.id.tvHint
                            val tvHint = ViewUtils.findNestedViewById(id6, p0) as NoPaddingTextView?
                            if (tvHint == null) {
                                throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id6))
                            } else {
                                val id7 = R.id.tvTitle
                                val tvTitle = ViewUtils.findNestedViewById(id7, p0) as NoPaddingTextView?
                                if (tvTitle == null) {
                                    throw NullPointerException("Missing required view with ID: " + p0.getResources().getResourceName(id7))
                                } else {
                                    // The root must itself be a ConstraintLayout; otherwise this
                                    // cast throws ClassCastException, and it does so only after
                                    // every lookup above has succeeded.
                                    DeclarationBinding(p0 as ConstraintLayout, btnGeneralAction, cbDeclaration, clDeclaration, tvDescription)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
