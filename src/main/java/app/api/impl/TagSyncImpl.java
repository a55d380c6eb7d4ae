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

    /**
     * saveTags returns the runner's result unchanged, unlike deleteTags below.
     */
    @Override // app.auth3.AvatarUploader
    public Object saveTags(CustomerAvatar customerAvatar, Continuation<Object> continuation) {
        return this.runner.run(new CustomerAvatarUpdate(this, customerAvatar, null), continuation);
    }

    /**
     * Unit-returning: a finished block result is discarded, and only COROUTINE_SUSPENDED is passed
     * back.
     */
    @Override // app.auth3.AvatarUploader
    public Object deleteTags(long j, Continuation<? super Unit> continuation) {
        Object b = this.runner.run(new CustomerAvatarDelete(this, j, null), continuation);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    /**
     * The block receives the caller's j and str, followed by the fixed string "Y", which the
     * caller cannot change.
     */
    @Override // app.auth3.AvatarUploader
    public Object findTags(long j, String str, Continuation<Object> continuation) {
        return this.runner.run(new CustomerAvatarCreate(this, j, str, "Y", null), continuation);
    }
}
