package app.api.impl;

import api.CardStatementSource;
import dispatch.AsyncRunner;
import app.download.FileSaver;
import kotlin.coroutines.Continuation;
import service.StatementApi;

public final class CardImpl implements CardStatementSource {
    public final StatementApi service;
    public final FileSaver config;
    public final AsyncRunner runner;

    public CardImpl(StatementApi service, FileSaver config, AsyncRunner runner) {
        this.service = service;
        this.config = config;
        this.runner = runner;
    }

    /**
     * j and j2 keep their order into the block.
     */
    @Override // api.CardStatementSource
    public Object fetchCard(long j, long j2, Continuation<Object> continuation) {
        return this.runner.run(new LoadStatementCall(this, j, j2, null), continuation);
    }

    /**
     * The two strings are swapped on the way in: the block receives str2 before str. Keep that in
     * mind when editing either side.
     */
    @Override // api.CardStatementSource
    public Object updateCard(long j, String str, String str2, Continuation<Object> continuation) {
        return this.runner.run(new FetchStatementCall(this, j, str2, str, null), continuation);
    }
}
