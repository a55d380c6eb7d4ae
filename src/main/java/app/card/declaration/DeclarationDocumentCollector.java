/*
 * Receives documents from a flow and, for each one, asks the declaration fragment to run a
 * ShowDocumentAction through its debounced runner. The fragment is fixed at construction and is
 * shared by every emission.
 */
package app.card.declaration;

import jaja.co.uk.domain.entity.PublicDocument;
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


public final class DeclarationDocumentCollector implements FlowCollector {
    public final AddCardholderDeclarationFragment fragment;

    public DeclarationDocumentCollector(AddCardholderDeclarationFragment addCardholderDeclarationFragment) {
        this.fragment = addCardholderDeclarationFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any non-null emitted value that is not a PublicDocument throws ClassCastException here.
        PublicDocument publicDocument = (PublicDocument) obj;
        AddCardholderDeclarationFragment addCardholderDeclarationFragment = this.fragment;
        // The action captures both the fragment and the document, so it can act later when the
        // debounce lets it run.
        addCardholderDeclarationFragment.runDebounced(new ShowDocumentAction(addCardholderDeclarationFragment, publicDocument));
        return Unit.INSTANCE;
    }
}
