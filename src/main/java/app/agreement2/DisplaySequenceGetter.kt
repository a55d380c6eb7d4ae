/*
 * Selects a document's display sequence as the primary key when ordering agreement documents.
 */
package app.agreement2

import jaja.co.uk.domain.entity.agreement.DallaBex

object DisplaySequenceGetter : Function1<DallaBex, Comparable<*>?> {
    override fun invoke(
        document: DallaBex
    ): Comparable<*>? = document.displaySequence
}
