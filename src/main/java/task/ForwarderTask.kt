/*
 * Runs one of five actions picked by kind, casting target and arg to each branch's types, so a
 * mismatched pair throws ClassCastException. Kind 0 routes a Payload to the PayloadHandler stored
 * as a map entry's key. Kinds 1 to 3 forward to static helpers. Every other kind loads a File into
 * a receipt photo thumbnail with Glide.
 */
package task

import android.content.Intent
import com.bumptech.glide.Glide
import com.google.firebase.messaging.p_2
import com.twilio.conversations.internal.MediaUploadListenerForwarder
import com.twilio.util.ErrorInfo
import com.garsavex.sdk.camera.core.impl.DeferrableSurface
import app.messaging.Payload
import app.messaging.PayloadHandler
import receipt.ReceiptPhotoViewHolder
import java.io.File

/** Runs one of several small actions, chosen by [kind], on [target] with [arg]. */
class ForwarderTask(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                // Only the entry's key is used as the handler, and its value is ignored.
                val left = target as Map.Entry<*, *>
                val right = arg as Payload
                (left.key as PayloadHandler).handle(right)
            }
            1 -> {
                val left = target as p_2
                val right = arg as Intent
                p_2.a(right)
            }
            2 -> {
                val left = target as MediaUploadListenerForwarder
                val right = arg as ErrorInfo
                MediaUploadListenerForwarder.b(left, right)
            }
            3 -> {
                val left = target as DeferrableSurface
                val right = arg as String
                // The static call takes the string first and the surface second, the reverse of
                // how target and arg are stored.
                DeferrableSurface.b(right, left)
            }
            else -> {
                val left = target as ReceiptPhotoViewHolder
                val right = arg as File
                // Glide takes the thumbnail view's own context and decodes the image from the File
                // into that same view.
                Glide
                    .with(left.thumbnail.context)
                    .load(right)
                    .into(left.thumbnail)
            }
        }
    }
}
