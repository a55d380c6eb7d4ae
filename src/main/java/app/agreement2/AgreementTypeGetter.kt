/*
 * Selects a document's type as the secondary comparison key when ordering agreement documents.
 */
package app.agreement2

import jaja.co.uk.domain.entity.agreement.DallaBex

object AgreementTypeGetter : Function1<DallaBex, Comparable<*>?> {
    override fun invoke(
        document: DallaBex
    ): Comparable<*>? = document.type
}
