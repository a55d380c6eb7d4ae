package app.permissions

import android.Manifest

/** The runtime permissions each picture source asks for before it starts. */
object PermissionGroups {
    val camera: List<String> = listOf(Manifest.permission.CAMERA)
    val storage: List<String> = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
