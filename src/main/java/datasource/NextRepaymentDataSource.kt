package datasource

import app.account.model.DirectDebit
import store.Store

/**
 * The stored direct debits.
 */
interface NextRepaymentDataSource : Store<DirectDebit, Long>
