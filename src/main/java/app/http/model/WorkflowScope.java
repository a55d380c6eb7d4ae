package app.http.model;

import app.http.AttributeStore;
import http.core.HeadersProvider;
import http.core.HttpMethod;
import http.core.Url;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A request with its method, URL, headers and attributes.
 */
public interface WorkflowScope extends HeadersProvider, CoroutineScope {

    /**
     * The getter for the request [HttpMethod].
     *
     * @return the [HttpMethod].
     */
    HttpMethod getMethod();

    /**
     * The getter for the request [Url].
     *
     * @return the [Url].
     */
    Url getUrl();

    /**
     * The getter for [AttributeStore].
     *
     * @return the [AttributeStore] instance.
     */
    AttributeStore getAttributes();

    /**
     * The coroutine context that work started in this request's scope runs in.
     */
    @Override
    CoroutineContext getCoroutineContext();
}
