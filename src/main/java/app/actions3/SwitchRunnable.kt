/*
 * Dispatches on kind with a target and one extra argument, casting both to match the branch. Kind
 * 0 expects an array of table names. Kind 1 forwards to a static method on Camera2CameraControl,
 * and every other kind passes a nullable File to e00_2.b.
 */
package app.actions3

import com.garsavex.sdk.camera.camera2.interop.Camera2CameraControl
import com.garsavex.sdk.internal.e00_2
import s2.b_2
import java.io.File

class SwitchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as MultiInstanceTracker
                val tables = argument as Array<String>
                val names = tables.copyOf(tables.size)
                // Nothing receives the copied table names here; this path always fails.
                throw NullPointerException()
            }
            1 -> Camera2CameraControl.f(target as Camera2CameraControl, argument as b_2.a_2<Void?>?)
            else -> e00_2.b(target as e00_2, argument as File?)
        }
    }
}
