/*
 * Adapts the profile repository to the document contract: getDocuments fetches all public
 * documents and getDocument fetches one by tag, both passing the caller's continuation straight
 * through.
 */
package app.documents;

import jaja.co.uk.domain.entity.PublicDocument;

import java.util.List;

import kotlin.coroutines.Continuation;

import domain.FlowHandler;
import app.auth3.ProfileRepository;

public final class PublicDocumentSource implements FlowHandler {
    public final ProfileRepository source;

    public PublicDocumentSource(ProfileRepository source) {
        this.source = source;
    }

    @Override
    public final Object getDocuments(Continuation<? super List<PublicDocument>> continuation) {
        return this.source.fetch(continuation);
    }

    @Override
    public final Object getDocument(String str, Continuation<? super PublicDocument> continuation) {
        return this.source.fetchDocumentByTag(str, continuation);
    }
}
