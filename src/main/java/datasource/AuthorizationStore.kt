package datasource

import jaja.co.uk.domain.entity.Authorization
import store.Store

/**
 * The stored authorization (token and customer) of the signed-in user.
 */
interface AuthorizationStore : Store<Authorization, Long> {
    fun get(): Authorization?
}
