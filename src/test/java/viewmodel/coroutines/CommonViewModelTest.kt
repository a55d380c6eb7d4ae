/*
 * Checks CommonViewModel.invokeCall through an anonymous subclass whose dispatchers are both
 * Unconfined and whose error handler appends to reported. A block that returns comes back as
 * Result.Success. A block that throws comes back as Result.Failure holding the same exception,
 * which is also passed to the handler once.
 */
package viewmodel.coroutines

import app.result.Result
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonViewModelTest {
    private val reported = mutableListOf<Throwable>()

    private val viewModel = object : CommonViewModel(
        object : DispatcherProvider {
            // Unconfined runs invokeCall's work on the thread of runBlocking, so results are ready
            // when invokeCall returns.
            override fun main() = Dispatchers.Unconfined
            override fun io() = Dispatchers.Unconfined
        },
        { reported += it }
    ) {}

    @Test
    fun invokeCallWrapsTheValueOrReportsAndReturnsTheFailure() = runBlocking {
        val failure = IllegalStateException("offline")

        assertEquals(Result.Success(42), viewModel.invokeCall { 42 })
        assertEquals(Result.Failure(failure), viewModel.invokeCall { throw failure })
        // Only the failure is reported; the successful call adds nothing.
        assertEquals(listOf<Throwable>(failure), reported)
    }
}
