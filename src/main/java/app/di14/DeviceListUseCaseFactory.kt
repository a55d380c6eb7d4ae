/*
 * Koin definition building a DeviceListUseCase from the Android context and a
 * ListDevicesContinuation taken from the scope. That continuation is registered as a factory, so
 * each use case gets its own.
 */
package app.di14

import app.money.DeviceListUseCase
import app.money.ListDevicesContinuation
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceListUseCaseFactory : Function2<Scope, ParametersHolder, DeviceListUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeviceListUseCase {
        return DeviceListUseCase(p1.androidContext(), p1.get<ListDevicesContinuation>())
    }
}
