package datasource

import app.account.model.NextRepayment
import store.Store

/**
 * The stored next repayments.
 */
interface TransactionDataSource : Store<NextRepayment, Long>
