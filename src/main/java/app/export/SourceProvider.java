/*
 * Gives access to an AgreementDocumentsFlow.
 */
package app.export;

import app.agreement2.AgreementDocumentsFlow;

public interface SourceProvider {
    AgreementDocumentsFlow getSource();
}
