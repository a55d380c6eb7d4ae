/*
 * Supplies the credit-card agreement as a source: each getSource call wraps a fresh repository
 * observation, keyed by a fixed label, in an AgreementDocumentsFlow together with this provider.
 */
package app.agreement2;

import repository.AgreementRepository;

import app.export.SourceProvider;

public final class CreditCardAgreementSource implements SourceProvider {
    public final AgreementRepository repository;

    public CreditCardAgreementSource(AgreementRepository agreementRepository) {
        this.repository = agreementRepository;
    }

    @Override
    public final AgreementDocumentsFlow getSource() {
        return new AgreementDocumentsFlow(this.repository.observeAgreement("Credit Card agreement"), this);
    }
}
