/*
 * Implements LongFetcher by loading the agreement for the given account id from
 * AgreementRepository2 and returning that agreement's id as the Long result.
 */
package app.auth

import repository.AgreementRepository2
import app.session.LongFetcher
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException

class AccountIdServiceImpl constructor(
    private val repository: AgreementRepository2,
) : LongFetcher {

    /**
     * A missing agreement or a null id both surface as ApiException.Unauthorized.
     */
    override suspend fun fetchTimestamp(accountId: String): Long {
        return repository.loadAgreement(
            accountId
        )?.id ?: throw APIException(ApiException.Unauthorized.instance)
    }
}
