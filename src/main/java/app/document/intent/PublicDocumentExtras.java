/*
 * Reads the publicDocument parcelable extra from an intent as a PublicDocument, returned as
 * Object, null when the extra is absent.
 */
package app.document.intent;

import android.content.Intent;

import jaja.co.uk.domain.entity.PublicDocument;

public final class PublicDocumentExtras {
    public final static Object getPublicDocument(
            Intent intent) {
        return intent.getParcelableExtra("publicDocument", PublicDocument.class);
    }
}
