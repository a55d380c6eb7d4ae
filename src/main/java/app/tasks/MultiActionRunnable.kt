/*
 * Dispatches a posted task by code: 1 finishes a scheduler job, 2 and 3 forward to static helpers,
 * and any other code scrolls a cashback history tab strip. A mismatched argument throws
 * ClassCastException only when run.
 */
package app.tasks

import android.app.job.JobParameters
import android.graphics.drawable.Drawable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.twilio.conversations.internal.MediaUploadListenerForwarder
import com.garsavex.sdk.internal.vd_2
import jaja.co.uk.presentation.screens.cashback.history.sections.CashbackHistoryFragment

// Runs one of several posted actions; flag selects which one and how first and second are read.
class MultiActionRunnable(private val flag: Int, private val first: Any, private val second: Any): Runnable {
    /**
     * Stores the string as first and the listener as second, matching how case 2 reads them.
     */
    constructor(listener: MediaUploadListenerForwarder, view: String) : this(2, view, listener)

    override fun run() {
        when (this.flag) {
            1 -> (this.first as JobInfoSchedulerService).jobFinished(this.second as JobParameters, false)
            2 -> MediaUploadListenerForwarder.c(this.second as MediaUploadListenerForwarder, this.first as String)
            3 -> vd_2.c(this.first as vd_2, this.second as Drawable)
            else -> {
                (this.first as CashbackHistoryFragment).binding.run {
                    // Scrolls to the last index, size minus one, so an empty list passes -1.
                    tabLayout.setScrollPosition((this@MultiActionRunnable.second as List<*>).size - 1, 0.0f, true)
                }
            }
        }
    }
}
