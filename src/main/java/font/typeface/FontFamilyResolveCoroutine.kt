package font.typeface

// Coroutine to resolve Font asynchronously.
private class FontFamilyResolveCoroutine(
    private val adapter: CardDetailsViewModel
) {
    suspend fun resolve() {
        // Suspends until adapter.load() returns; any exception it throws reaches the caller.
        adapter.load()
    }
}
