/*
 * A deferred action that, when invoked, opens the given public document in DocumentViewActivity
 * through its Launcher, using the fragment's host activity; requireActivity throws if the fragment
 * is not attached at that moment.
 */
package app.card.declaration

import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment
import jaja.co.uk.presentation.screens.document.DocumentViewActivity

public class ShowDocumentAction(
    private val fragment: AddCardholderDeclarationFragment,
    private val document: PublicDocument
) : Function0<Unit> {

    override fun invoke() {
        DocumentViewActivity.Launcher.start(fragment.requireActivity(), document)
    }

}
