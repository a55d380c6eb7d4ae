package app.auth

import app.data.AgreementRepository2
import app.session.LongFetcher
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiError

class AccountIdServiceImpl constructor(
    private val repository: AgreementRepository2,
) : LongFetcher {

    /**
     * A missing agreement or a null id both surface as ApiError.Unauthorized.
     */
    override suspend fun accountId(accountId: String): Long {
        return repository.fetchAgreement(
            accountId
        )?.id ?: throw APIException(ApiError.Unauthorized)
    }
}
