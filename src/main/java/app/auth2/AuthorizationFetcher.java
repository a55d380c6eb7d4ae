package app.auth2;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.coroutines.Continuation;

public interface AuthorizationFetcher {
   /**
    * Parameter order matters: both strings share a type, so swapping them still compiles.
    */
   Object fetch(String first, String second, AuthRequestParams params, Continuation<? super Authorization> continuation);
}
