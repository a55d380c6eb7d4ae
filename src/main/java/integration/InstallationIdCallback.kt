/*
 * Bridges a Play services Task to a suspended coroutine. The continuation resumes with the result
 * as String? on success, or null on failure. The caller therefore never sees an exception from a
 * failed task.
 */
package integration

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import jaja.co.uk.util.logging.Logger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InstallationIdCallback<TResult>(
	val continuation: Continuation<String?>
) : OnCompleteListener<TResult> {

	override fun onComplete(task: Task<TResult>) {
		if (task.isSuccessful) {
			Logger.debug("Firebase installation ID: ${task.result}")
			continuation.resume(task.result as String?)
		} else {
			continuation.resume(null)
		}
	}
}
