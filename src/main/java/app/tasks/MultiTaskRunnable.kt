/*
 * Dispatches a posted task by kind: 1 reports a call's result to a callback, 2 forwards to a
 * static helper, 3 shows a drawable in an ImageView, and any other kind starts an image request
 * for an export receipt fragment.
 */
package app.tasks

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import callbacks.ResultCallback
import com.bumptech.glide.b_2
import com.bumptech.glide.m_2
import com.google.firebase.messaging.u_2
import com.garsavex.sdk.internal.vd_2
import jaja.co.uk.presentation.screens.transaction.transactionDetails.exportReceipt.ExportTransactionReceiptFragment
import java.io.File
import util.Dimension

// Runs one of several posted actions; kind selects which one and how first and second are read.
class MultiTaskRunnable(private val kind: Int, private val first: Any, private val second: Any): Runnable {
    override fun run() {
        when (this.kind) {
            1 -> {
                val t = this.first as u_2
                var listener = this.second as ResultCallback<Any>
                // The try also wraps onSuccess, so an exception thrown by the callback itself is
                // reported again through onFailure.
                try { listener.onSuccess(t.c()) } catch (e: Exception) { listener.onFailure(e) }
            }
            2 -> vd_2.b(this.first as () -> Unit, this.second as vd_2)
            3 -> {
                (this.first as ImageView).run {
                    setImageDrawable(this@MultiTaskRunnable.second as Drawable)
                    // The view is made visible only after the drawable is set.
                    visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = this.first as ExportTransactionReceiptFragment
                val imageFile = this.second as File
                val requestManager = b_2.b(fragment.context).g(fragment)
                // Builds a request from the fragment's request manager for imageFile and targets
                // the fragment's receiptImage view.
                m_2<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b).A(imageFile).d(Dimension.NONE).m(true).y(fragment.binding.receiptImage)
            }
        }
    }
}
