/*
 * Koin definition that creates a new ListDevicesContinuation on each call;
 * DeviceListUseCaseFactory resolves it as a dependency.
 */
package app.di14

import app.money.ListDevicesContinuation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListDevicesContinuationFactory : Function2<Scope, ParametersHolder, ListDevicesContinuation> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ListDevicesContinuation {
        return ListDevicesContinuation()
    }
}
