package download

import app.account.model.Statement
import kotlinx.coroutines.flow.Flow

/**
 * The stored statements, and their refresh from the back end.
 */
interface ItemSource {

    fun observeItems(): Flow<List<Statement>>

    suspend fun sync()
}
