package agreements;

import authorization.AuthorizationController;

import kotlinx.coroutines.flow.Flow;

public final class BalanceFlagWrapper {

    public final AuthorizationController source;

    public BalanceFlagWrapper(AuthorizationController source) {
        this.source = source;
    }


    /**
     * Returns the controller's agreement-active flow directly; it is not wrapped or filtered.
     */
    public final Flow<Boolean> observeFlag() {
        return source.isAgreementActive();
    }
}
