/*
 * Reads statement data by customer and account. One call returns a statement document as raw
 * bytes, one lists statements and one returns the next repayment.
 */
package app.network.service

import app.account.model.NextRepayment
import app.api.impl.StatementsResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface StatementApi {

    @GET("/statementprocessor/getStatement/{customerId}/{id}")
    suspend fun getStatement(
        @Path("customerId") customerId: Long,
        @Path("id") id: String
    ): ResponseBody


    /**
     * Arguments bind to the path by name, so callers pass accountId first even though customerId
     * comes first in the URL.
     */
    @GET("/statementprocessor/listStatements/{customerId}/{accountId}")
    suspend fun listStatements(
        @Path("accountId") accountId: Long,
        @Path("customerId") customerId: Long
    ): StatementsResponse


    @GET("/statementprocessor/nextRepayment/{accountId}")
    suspend fun getNextRepayment(@Path("accountId") accountId: Long): NextRepayment
}
