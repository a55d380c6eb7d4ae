/*
 * Holds a store.Toggle under the document field.
 */
package app.verify;

import store.Toggle;

public final class DocumentHolder {
    public final Toggle document;

    public DocumentHolder(Toggle policy) {
        this.document = policy;
    }
}
