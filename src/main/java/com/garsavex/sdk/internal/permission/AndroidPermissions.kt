/*
 * Bridges Android runtime permission checks and requests to SDK listeners. requestPermissions
 * hands manifest names to ActivityCompat, and results reach listeners only when the activity's
 * result callback is passed to onRequestPermissionsResult, which converts it and notifies every
 * registered listener. Each listener stays registered until its lifecycle reaches ON_DESTROY.
 */
package com.garsavex.sdk.internal.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garsavex.sdk.internal.Permission
import com.garsavex.sdk.internal.PermissionHandler
import com.garsavex.sdk.internal.PermissionResult
import compat.ColorHelper
import java.util.concurrent.CopyOnWriteArrayList

class AndroidPermissions(
    private val activity: Activity
) : PermissionHandler {

    /**
     * A copy-on-write list lets a lifecycle observer remove a listener while
     * onRequestPermissionsResult is iterating, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<PermissionHandler.PermissionListener>()

    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
     */
    override fun isGranted(permission: Permission): Boolean {
        return ColorHelper.checkSelfPermission(
            activity,
            permission.manifestName
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(requestCode: Int, permissions: List<Permission>) {
        val permissionNames = permissions.map { it.manifestName }.toTypedArray()
        ActivityCompat.requestPermissions(activity, permissionNames, requestCode)
    }

    override fun addListener(lifecycle: Lifecycle, listener: PermissionHandler.PermissionListener) {
        listeners += listener
        // The observer unregisters this listener when its lifecycle is destroyed, so no listener
        // outlives its owner.
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeListener() {
                listeners -= listener
            }
        })
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val result = ArrayList<PermissionResult>()
        // Uses the shorter array, so 3 names with 2 grant results give 2 entries. Empty arrays
        // still notify listeners with an empty list.
        val limit = if (permissions.size > grantResults.size) grantResults.size else permissions.size
        for (i in 0 until limit) {
            // Names that Permission cannot map are dropped, so the result can be shorter than
            // limit.
            val permission = Permission.fromManifestName(permissions[i]) ?: continue
            result.add(PermissionResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED))
        }
        for (listener in listeners) {
            listener.onPermissionsResult(requestCode, result)
        }
    }
}
