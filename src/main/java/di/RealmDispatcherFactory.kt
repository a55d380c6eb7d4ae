/*
 * Starts a dedicated HandlerThread and returns a coroutine dispatcher that posts to that thread's
 * looper, so coroutines dispatched on it run one at a time on that thread. It is registered as a
 * singleton, so one such thread exists per container.
 */
package di

import android.os.Handler
import android.os.HandlerThread
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object RealmDispatcherFactory : (Scope, ParametersHolder) -> CoroutineDispatcher {
    override fun invoke(scope: Scope, it: ParametersHolder): CoroutineDispatcher {
        // Dedicated looper thread backing the dispatcher
        val thread = HandlerThread("realm-executor-thread", 10)
        // start() has to come before looper is read, because looper waits only on a started thread
        // for its looper to be prepared.
        thread.start()
        return Handler(thread.looper).asCoroutineDispatcher("RealmCoroutineDispatcher")
    }
}
