/*
 * Satisfies PayeeListSource by delegating fetchPayees to PopularTagsApi.getPopularTags, passing
 * the continuation through, so the result is either the tag list or the suspension marker.
 */
package app.transaction.adapters;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.auth3.PopularTagsApi;
import app.transaction.PayeeListSource;

public final class TagSuggestionsAdapter implements PayeeListSource {
    public final PopularTagsApi service;

    public TagSuggestionsAdapter(PopularTagsApi popularTagsApi) {
        this.service = popularTagsApi;
    }

    @Override
    public final Object fetchPayees(Continuation<? super List<String>> continuation) {
        return this.service.getPopularTags(continuation);
    }
}
