package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for CONNECTIVITY_CHANGE by the Application; posts whether the device has an
 * active, connected network to [state].
 */
class ConnectivityReceiver(val state: ConnectivityState) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        state.isConnected.postValue(manager.activeNetworkInfo?.isConnected == true)
    }
}
