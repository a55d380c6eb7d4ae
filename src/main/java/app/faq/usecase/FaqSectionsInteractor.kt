package app.faq.usecase

import jaja.co.uk.domain.entity.faq.FaqSection
import kotlinx.coroutines.flow.Flow

/** The FAQ sections built from the stored questions, and their download. */
interface FaqSectionsInteractor {
    fun observeSections(): Flow<List<FaqSection>>

    suspend fun refresh()
}
