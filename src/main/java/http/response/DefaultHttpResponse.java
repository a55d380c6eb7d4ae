/*
 * Immutable HttpResponse2 built from the owning call plus one ResponseData snapshot. The
 * constructor copies the status, version, both timestamps, the headers and the call context into
 * final fields, and each getter returns its field unchanged. The body is used directly as the
 * readable content only when it is already a ByteReadChannel. Every other body, including null,
 * goes to the fallback channel taken from ByteReadChannel.Companion.
 */
package http.response;

import call.HttpClientCall;
import coroutines.CoroutineContext;
import date.Timestamp;
import http.DeferredValue;
import http.Headers;
import http.ServiceContext;
import io.ktor.utils.io.ByteReadChannel;
import app.http.model.ResponseData;

public final class DefaultHttpResponse extends HttpResponse2 {
    public final HttpClientCall call;
    public final ByteReadChannel content;
    public final CoroutineContext context;
    public final Headers headers;
    public final Timestamp requestTime;
    public final Timestamp responseTime;
    public final ServiceContext status;
    public final DeferredValue version;

    public DefaultHttpResponse(HttpClientCall httpClientCall, ResponseData responseData) {
        this.call = httpClientCall;
        // responseData must not be null; reading its fields would throw NullPointerException here.
        this.context = responseData.callContext;
        this.status = responseData.statusCode;
        this.version = responseData.version;
        this.requestTime = responseData.requestTime;
        this.responseTime = responseData.responseTime;
        Object obj = responseData.body;
        ByteReadChannel byteReadChannel;
        // For example, a String or byte-array body fails this test and ends up with the fallback
        // channel below.
        if (obj instanceof ByteReadChannel) {
            byteReadChannel = (ByteReadChannel) obj;
        } else {
            byteReadChannel = null;
        }
        // A body that is not a channel is replaced by the shared empty channel.
        if (byteReadChannel == null) {
            byteReadChannel = (ByteReadChannel) ByteReadChannel.Companion.b.getValue();
        }
        this.content = byteReadChannel;
        this.headers = responseData.headers;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getContent() {
        return this.content;
    }

    @Override
    public final Timestamp getRequestTime() {
        return this.requestTime;
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.responseTime;
    }

    @Override
    public final ServiceContext getStatus() {
        return this.status;
    }

    @Override
    public final DeferredValue getVersion() {
        return this.version;
    }

    /**
     * The context copied from ResponseData is what this response uses as its CoroutineScope.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
