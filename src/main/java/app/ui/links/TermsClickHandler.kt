package app.ui.links

import android.view.View
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment

/** The terms-and-conditions link of the add-cardholder declaration: loads the document, which the screen then opens. */
class TermsClickHandler(private val fragment: AddCardholderDeclarationFragment, private val linkIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.declarationViewModel.loadTermsAndConditions()
    }
}
