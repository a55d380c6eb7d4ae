/*
 * Adapts a ClientCall plus its RequestData to the WorkflowScope view: the constructor takes the
 * method, URL, headers and attributes from the request data once, and the getters hand back those
 * stored references, while the coroutine context is always read through from the call.
 */
package app.http.model;

import app.http.AttributeStore;
import http.call.ClientCall;
import http.core.Headers;
import http.core.HttpMethod;
import http.core.Url;

import kotlin.coroutines.CoroutineContext;

public final class WorkflowScopeImpl implements WorkflowScope {

    public final ClientCall scope;
    public final HttpMethod method;
    public final Url url;
    public final Headers headers;
    public final AttributeStore attributes;

    /**
     * Constructor.
     *
     * @param scope The [ClientCall].
     * @param requestData The [RequestData].
     */
    public WorkflowScopeImpl(ClientCall scope, RequestData requestData) {
        this.scope = scope;
        method = requestData.method;
        url = requestData.url;
        headers = requestData.headers;
        attributes = requestData.attributes;
    }

    @Override
    public final Headers getHeaders() {
        return headers;
    }

    @Override
    public final AttributeStore getAttributes() {
        return attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Not cached: each call asks the ClientCall, so the scope follows the call's current
        // context.
        return scope.getCoroutineContext();
    }

    @Override
    public final Url getUrl() {
        return url;
    }

    @Override
    public final HttpMethod getMethod() {
        return method;
    }
}
