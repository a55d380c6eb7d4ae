/*
 * Bundles a payload and a context object, and each of the three constructors fixes the selector
 * that run() later uses to cast them back. Type 0 runs a command and then asks the given
 * SerialExecutor to schedule its next task.
 */
package app.actions3

import com.garsavex.sdk.camera.camera2.interop.Camera2CameraControl
import app.databinding.TransferCashbackBinding
import futures.FutureAdapter
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class DispatchingRunnable : Runnable {
  @Suppress("PropertyName")
  val type: Int
  @Suppress("PropertyName")
  val payload: Any
  @Suppress("PropertyName")
  val context: Any

  constructor(command: Runnable, serialExecutor: SerialExecutor) {
    this.type = 0
    this.payload = command
    this.context = serialExecutor
  }

  constructor(control: Camera2CameraControl, completer: FutureAdapter.Completer) {
    this.type = 1
    this.payload = control
    this.context = completer
  }

  constructor(fragment: TransferCashbackFragment, binding: TransferCashbackBinding) {
    this.type = 2
    this.payload = fragment
    this.context = binding
  }

  override fun run() {
    when (this.type) {
      0 -> {
        val command = payload as Runnable
        val serialExecutor = context as SerialExecutor
        // The finally block makes scheduleNext() run even when the command throws, so the queue
        // keeps draining. The exception still propagates afterwards.
        try {
          command.run()
        } finally {
          serialExecutor.scheduleNext()
        }
      }
      1 -> {
        val control = payload as Camera2CameraControl
        val completer = context as FutureAdapter.Completer
        Camera2CameraControl.e(control, completer)
      }
      else -> {
        val fragment = payload as TransferCashbackFragment
        val binding = context as TransferCashbackBinding
        fragment.showKeyboard(binding.etTransferCustomAmount)
      }
    }
  }
}
