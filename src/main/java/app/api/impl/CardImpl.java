/*
 * Exposes statement listing and statement download over the network StatementApi, each as a fresh
 * call object run by the runner's execute. Only the download call is also given the FileSaver, and
 * its result is typed as a File.
 */
package app.api.impl;

import app.account.model.Statement;
import app.auth3.StatementApi;
import dispatch.AsyncRunner;
import app.download.FileSaver;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class CardImpl implements StatementApi {
    /**
     * Fully qualified because this class itself implements the different StatementApi interface
     * from app.auth3.
     */
    public final app.network.service.StatementApi service;
    public final FileSaver config;
    public final AsyncRunner runner;

    public CardImpl(app.network.service.StatementApi service, FileSaver config, AsyncRunner runner) {
        this.service = service;
        this.config = config;
        this.runner = runner;
    }

    @Override // app.auth3.StatementApi
    public Object fetchStatements(long j, long j2, Continuation<? super List<Statement>> continuation) {
        return this.runner.execute(c -> new LoadStatementCall(this.service, j, j2).run(c), continuation);
    }

    @Override // app.auth3.StatementApi
    public Object downloadStatement(long j, String str, String str2, Continuation<? super File> continuation) {
        // The two strings swap places: str2 goes before str in the call's constructor, so keep
        // that order if either parameter changes.
        return this.runner.execute(c -> new FetchStatementCall(this.service, this.config, j, str2, str).run(c), continuation);
    }
}
