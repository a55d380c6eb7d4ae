/*
 * Checks that ConnectivityReceiver updates a ConnectivityState from each connectivity broadcast.
 * The receiver is registered on the application context for the connectivity-change action. The
 * shadowed ConnectivityManager is given an active network in the wanted state, and after each
 * broadcast the main looper is idled so the receiver runs before isConnected is read.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/** The connectivity watcher the Application registers: each broadcast posts the current state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityReceiverTest {

    /**
     * NetworkInfo, its states and the connectivity-change action are deprecated platform APIs, so
     * their warnings are silenced here.
     */
    @Suppress("DEPRECATION")
    @Test
    fun connectivityBroadcastsPostWhetherTheDeviceIsOnline() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val state = ConnectivityState()
        val receiver = ConnectivityReceiver(state)
        context.registerReceiver(receiver, android.content.IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        // The network is reported as available but DISCONNECTED, and the test expects isConnected
        // false, so availability alone does not count as online.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        ShadowLooper.idleMainLooper()
        assertEquals(false, state.isConnected.value)

        // Switching the same network to CONNECTED and broadcasting again must flip the value to
        // true, so each broadcast reads the current network state afresh.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        ShadowLooper.idleMainLooper()
        assertEquals(true, state.isConnected.value)
    }
}
