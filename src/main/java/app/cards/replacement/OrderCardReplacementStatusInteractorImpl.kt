package app.cards.replacement

import api.ScheduleSource as Dimension
import app.card.validation.CardRepository
import app.result.Result
import app.session.Clock
import app.session.LongFetcher
import app.state2.ResultProvider
import jaja.co.uk.domain.api.exceptions.APIException

class OrderCardReplacementStatusInteractorImpl(
    private val cardApi: Dimension,
    private val clock: Clock,
    private val agreementService: LongFetcher,
    private val statusRepository: CardRepository
) : ResultProvider {

    /**
     * Only APIException becomes a Failure; any other exception propagates to the caller.
     */
    override suspend fun fetchResult(): Result<ReplacementError, Any> {
        return try {
            // Arguments are evaluated before scheduleRange runs, so an APIException from
            // fetchTimestamp or fetchCardCount is mapped below too.
            Result.Success(
                cardApi.scheduleRange(
                    currentDate = clock.now(),
                    agreementVersion = agreementService.fetchTimestamp("Credit Card agreement"),
                    numberOfCardsActive = statusRepository.fetchCardCount()
                )
            )
        } catch (e: APIException) {
            // API error code "15" is reported as a TSYS error
            if (e.code == "15")
                Result.Failure(ReplacementError.TSYS)
            else
                Result.Failure(ReplacementError.UNEXPECTED)
        }
    }
}
