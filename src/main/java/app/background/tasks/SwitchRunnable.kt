/*
 * Runs a single task chosen by an integer code, casting the shared receiver to the type that
 * branch needs. Each kind must be paired with a matching receiver, or the cast throws
 * ClassCastException.
 */
package app.background.tasks

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstaller
import app.chat2.ChatFragment
import app.registration.RegisterDeviceRemoteContinuation
import com.google.firebase.messaging.q0_2
import com.garsavex.sdk.camera.core.ImageCapture
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import java.util.concurrent.ExecutorService

// Runs one of several unrelated tasks on [receiver], chosen by [kind].
internal class SwitchRunnable(
  private val receiver: Any,
  private val kind: Int
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> ProfileInstaller.writeProfile(receiver as Context)
      1 -> throw NullPointerException()
      2 -> {
        val task = receiver as RegisterDeviceRemoteContinuation
        // Hands the task's run method to the task's own executor instead of running it on the
        // calling thread.
        task.executor.execute(task::run)
      }
      3 -> {
        val task = receiver as q0_2.a_2
        Log.w(
            "FirebaseMessaging",
            "Service took too long to process intent: ${task.a.action} App may get closed."
        )
        task.b.d(null)
      }
      4 -> ImageCapture.c(receiver as ExecutorService)
      5 -> {
        val fragment = receiver as ChatFragment
        fragment.run {
          // The isAdded check keeps binding from being touched on a detached fragment, and posting
          // defers animateList to the list view's message queue.
          if (isAdded) {
            binding.list.post { animateList() }
          }
        }
      }
      // requireActivity throws IllegalStateException if the fragment is no longer attached, and
      // the same holds for requireContext in kind 7.
      6 -> (receiver as Fragment).requireActivity().onBackPressed()
      7 ->
        HelpActivity.start(
            (receiver as Fragment).requireContext(),
            HelpPreferences(false, true)
        )
      else -> (receiver as Fragment).requireActivity().finish()
    }
  }
}
