package app.session;

public interface RemoteApi {
    /**
     * Both calls return untyped Object; sync takes two string arguments before the request.
     */
    Object sync(String str, String str2, SyncRequest syncRequest);

    Object query(String str, QueryRequest queryRequest);
}
