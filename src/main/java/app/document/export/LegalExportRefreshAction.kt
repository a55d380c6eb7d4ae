/*
 * Adapts the legal export fragment into a no-argument callback that reopens its document.
 */
package app.document.export

import jaja.co.uk.presentation.screens.document.legal.LegalDocumentExportFragment

class LegalExportRefreshAction(
    private val fragment: LegalDocumentExportFragment
) : Function0<Unit> {

    override fun invoke(): Unit = fragment.openDocument()
}
