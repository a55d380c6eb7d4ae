/*
 * Holds the parts of a received response as read-only properties.
 */
package app.http.model

import http.core.m_2
import http.core.o_2
import http.core.y_2
import http.core.z_2

public class ResponseData(
    public val statusCode: z_2,
    public val requestTime: rg.b_2,
    headers: o_2,
    public val version: y_2,
    body: io.ktor.utils.io.m_2,
    public val callContext: w60.e_2,
) {
    public val headers: m_2 = headers

    public val body: Any = body

    /**
     * Computed once, when the object is constructed.
     */
    public val responseTime: rg.b_2 = rg.a_2.a(null)

    /**
     * Prints only the status code.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
