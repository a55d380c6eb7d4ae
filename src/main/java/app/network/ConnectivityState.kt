package app.network

import androidx.lifecycle.MutableLiveData

/**
 * The last connectivity reported by [ConnectivityReceiver]; unset until the first broadcast.
 */
class ConnectivityState {
    val isConnected = MutableLiveData<Boolean>()
}
