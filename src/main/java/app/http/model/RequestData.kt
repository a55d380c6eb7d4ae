/*
 * Holds a read-only view of a request. Both capabilities and typeInfo read the map stored in
 * attributes under yf.i_2.a.
 */
package app.http.model

import bg.r0_2

import http.core.m_2
import http.core.o_2
import http.core.x0_2
import http.core.x_2

import kotlinx.coroutines.Job

public class RequestData(
    public val url: x0_2,
    public val method: x_2,
    headers: o_2,
    public val body: kg.d_2,
    public val executionContext: Job,
    attributes: og.c_2
) {
    public val headers: m_2 = headers

    public val attributes: og.b_2 = attributes

    /**
     * This is an empty set when no map is stored under that key.
     */
    public val capabilities: Set<yf.h_2<*>> = attributes.c(yf.i_2.a)?.keys ?: emptySet()

    /**
     * As a getter, it reads attributes again on each access and is null when the map is missing.
     */
    public val typeInfo: Any? get() = attributes.c(yf.i_2.a)?.get(r0_2.d)

    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
