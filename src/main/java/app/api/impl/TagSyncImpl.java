/*
 * Creates, updates and deletes a CustomerAvatar through AccountApi. Each method builds a block
 * from this object and its arguments and runs it via the runner's execute. create and update
 * return the avatar, while delete returns only Unit.
 */
package app.api.impl;

import app.auth3.AvatarUploader;
import dispatch.AsyncRunner;
import customer.CustomerAvatar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.service.AccountApi;

public final class TagSyncImpl implements AvatarUploader {
    public final AccountApi service;
    public final AsyncRunner runner;

    public TagSyncImpl(AccountApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.AvatarUploader
    public Object update(CustomerAvatar customerAvatar, Continuation<? super CustomerAvatar> continuation) {
        return this.runner.execute(c -> new CustomerAvatarUpdate(this, customerAvatar).invoke(c), continuation);
    }

    @Override // app.auth3.AvatarUploader
    public Object delete(long j, Continuation<? super Unit> continuation) {
        // b holds the suspension marker or the delete block's value.
        Object b = this.runner.execute(c -> new CustomerAvatarDelete(this, j).invoke(c), continuation);
        // A completed delete result is discarded in favour of Unit; the marker passes through so
        // the caller suspends.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    @Override // app.auth3.AvatarUploader
    public Object create(long j, String str, Continuation<? super CustomerAvatar> continuation) {
        // "Y" is always passed as the last block argument; callers cannot choose it.
        return this.runner.execute(c -> new CustomerAvatarCreate(this, j, str, "Y").invoke(c), continuation);
    }
}
