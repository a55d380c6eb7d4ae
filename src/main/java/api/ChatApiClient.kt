package api

import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo

/** Sends an additional cardholder's completed details. */
interface ChatApiClient {
    suspend fun submit(cardholder: SytaTroInfo)
}
