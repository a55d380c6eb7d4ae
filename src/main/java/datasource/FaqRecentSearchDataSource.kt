package datasource

import app.account.model.Statement
import store.Store

/**
 * The stored statements.
 */
interface FaqRecentSearchDataSource : Store<Statement, String>
