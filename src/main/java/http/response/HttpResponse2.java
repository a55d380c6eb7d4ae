/*
 * Abstract response type that exposes the call, body channel, request and response timestamps,
 * status and version, and also acts as a headers provider and a coroutine scope.
 */
package http.response;

import call.HttpClientCall;
import date.Timestamp;
import http.DeferredValue;
import http.core.HeadersProvider;
import http.ServiceContext;
import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponse2 implements HeadersProvider, CoroutineScope {
    public abstract HttpClientCall getCall();

    public abstract ByteReadChannel getContent();

    public abstract Timestamp getRequestTime();

    public abstract Timestamp getResponseTime();

    public abstract ServiceContext getStatus();

    public abstract DeferredValue getVersion();

    @Override
    public final String toString() {
        // Builds text of the form HttpResponse[url, status] from the call's request URL and the
        // status's own toString; getCall and getRequest must not return null.
        return "HttpResponse[" + getCall().getRequest().getUrl() + ", " + getStatus() + "]";
    }
}
