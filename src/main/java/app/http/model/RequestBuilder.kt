/*
 * Holds mutable request state and can take it over from another builder through copyFrom. The url
 * and headers objects are never replaced; copyFrom rewrites their contents instead.
 */
package app.http.model

import http.core.g0_2
import http.core.i0_2
import http.core.n_2
import http.core.v_2
import http.core.x_2
import http.core.y0_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import app.http.k_2
import app.http.u_2

public class RequestBuilder : v_2 {

    public val url: i0_2 = i0_2(0)

    public var method: x_2 = x_2.b

    public val headers: n_2 = n_2(0)

    public var body: Any = hg.d_2

    public var executionJob: Job = SupervisorJob()

    public val attributes: og.c_2 = k_2()

    override fun a(): n_2 = headers

    public fun setAttribute(value: tg.a_2?) {
        // A null value removes the entry under eg.i_2.a instead of storing null.
        if (value != null) attributes.b(eg.i_2.a, value) else attributes.g().remove(eg.i_2.a)
    }

    public fun copyFrom(builder: RequestBuilder) {
        // Only the Job reference is assigned, so both builders then use the same job.
        executionJob = builder.executionJob
        method = builder.method
        body = builder.body
        setAttribute(builder.attributes.c(eg.i_2.a))

        // copy the url of the other builder
        val source = builder.url
        url.a = source.a
        url.b = source.b
        url.c = source.c
        url.h = source.h
        url.e = source.e
        url.f = source.f
        // url.i is set to the object from g0_2.a() after source.i is passed into it through u_2.a,
        // and url.j is built over that same object.
        val parameters = g0_2.a()
        u_2.a(parameters, source.i)
        url.i = parameters
        url.j = y0_2(parameters)
        url.g = source.g
        url.d = source.d
        url.h = url.h

        u_2.a(headers, builder.headers)
        // This loop runs after setAttribute, so any key it writes replaces the value set earlier.
        for (key in builder.attributes.e()) {
            @Suppress("UNCHECKED_CAST")
            attributes.b(key as og.a_2<Any>, builder.attributes.d(key))
        }
    }
}
