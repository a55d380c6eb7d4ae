package app.money

import android.content.Context

/** Bound in app/di14; no caller reads a member. */
class DeviceListUseCase(val context: Context, val continuation: ListDevicesContinuation)
