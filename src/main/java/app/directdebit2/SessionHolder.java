/*
 * Pairs a SessionDependencies bundle with a SettingsFetcher; both are fixed at construction and
 * exposed as public final fields.
 */
package app.directdebit2;

import app.domain.flows.SettingsFetcher;

public final class SessionHolder {
    public final SessionDependencies dependencies;
    public final SettingsFetcher provider;

    public SessionHolder(SessionDependencies sessionDependencies, SettingsFetcher settingsFetcher) {
        this.dependencies = sessionDependencies;
        this.provider = settingsFetcher;
    }
}
