/*
 * Implements the agreement provider by asking the repository to observe one fixed agreement name,
 * so every getAgreement call returns the repository's flow for that same name.
 */
package app.agreement;

import contracts.AgreementProvider;

import kotlinx.coroutines.flow.Flow;

import repository.AgreementRepository;

public final class AgreementSource implements AgreementProvider {
    public final AgreementRepository repository;

    public AgreementSource(AgreementRepository repository2) {
        this.repository = repository2;
    }

    @Override
    public final Flow getAgreement() {
        return this.repository.observeAgreement("Credit Card agreement");
    }
}
