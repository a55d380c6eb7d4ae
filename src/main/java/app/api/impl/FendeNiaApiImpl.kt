package app.api.impl

import dispatch.AsyncRunner
import app.auth3.EvdaDexRepository
import com.google.gson.annotations.SerializedName
import app.network.service.CardsApi

class FendeNiaApiImpl(
    private val api: CardsApi,
    private val dispatcher: AsyncRunner
) : EvdaDexRepository {

  override suspend fun reportEvdaDex(cardId: Long, reason: String) {
    // The network call runs inside the dispatcher rather than directly on the caller.
    dispatcher.execute {
      api.reportFendeNia(cardId, FendeNiaBody(reason))
    }
  }

  /**
   * The SerializedName annotation on the backing field fixes the serialized key to fendeNiaReason.
   */
  @Suppress("Unused")
  data class FendeNiaBody(@field:SerializedName("fendeNiaReason") private val fendeNiaReason: String)
}
