package app.di14

import app.money.DeviceListUseCase
import app.money.ListDevicesContinuation
import context.AndroidContextProvider
import parameter.ParametersHolder
import scope.Scope

object DeviceListUseCaseFactory : Function2<Scope, ParametersHolder, DeviceListUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeviceListUseCase {
        // Needs an Android context; its ListDevicesContinuation is a factory binding, so each use
        // case gets its own fresh instance.
        return DeviceListUseCase(AndroidContextProvider.androidContext(p1), p1.get<ListDevicesContinuation>())
    }
}
