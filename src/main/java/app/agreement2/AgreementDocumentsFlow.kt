/*
 * Turns each agreement from the source flow into one ordered list of its documents. Collecting
 * this flow collects the source through a private collector that wraps the downstream one. Every
 * upstream value, null included, therefore produces exactly one emitted list, built from two
 * partitions that are each sorted on their own.
 */
package app.agreement2

import agreement.Agreement
import jaja.co.uk.domain.entity.agreement.DallaBex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreementDocumentsFlow(
    val source: Flow<Agreement?>,

    val provider: CreditCardAgreementSource
) : Flow<List<DallaBex>> {

    /**
     * Collects values from this flow and emits them to the given [collector].
     */
    override suspend fun collect(
        collector: FlowCollector<List<DallaBex>>
    ) = source.collect(
        collector = AgreementDocumentsCollector(
            collector = collector,
            provider = provider
        )
    )

    private class AgreementDocumentsCollector(
        private val collector: FlowCollector<List<DallaBex>>,

        private val provider: CreditCardAgreementSource
    ) : FlowCollector<Agreement?> {

        /**
         * Emits the agreement documents: those with a display sequence first, sorted by it and then by type,
         * followed by those without one.
         */
        override suspend fun emit(
            value: Agreement?
        ) {
            // A null agreement or a null document list leaves this null. Both partitions below
            // then fall back to empty lists, so an empty list is emitted rather than nothing.
            val agreements: List<DallaBex>? = value
                ?.agreementDocs

            val withoutSequence: List<DallaBex> = agreements
                ?.filter { document: DallaBex ->
                    document.displaySequence == null
                }
                .orEmpty()
                .sortedWith { document1, document2 ->
                    document1.type.compareTo(document2.type)
                }

            val withSequence: List<DallaBex> = agreements
                ?.filter { document: DallaBex ->
                    document.displaySequence != null
                }
                .orEmpty()

            collector.emit(
                value = ArrayList<DallaBex>().apply {
                    // Example: documents (sequence 2, type A), (1, C), (1, B) and (none, D) come
                    // out as (1, B), (1, C), (2, A), then (none, D).
                    addAll(withSequence.sortedWith(
                        compareBy<DallaBex>(
                            DisplaySequenceGetter,
                            AgreementTypeGetter
                        )
                    ))
                    addAll(withoutSequence)
                }
            )
        }
    }
}
