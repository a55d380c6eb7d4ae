package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers that view models, repositories and API wrappers run their work on. */
interface DispatcherProvider {
    fun main(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
