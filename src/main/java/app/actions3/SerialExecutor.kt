/*
 * Queues tasks and hands them to the delegate one at a time. Each wrapped task calls
 * scheduleNext() when it ends, which starts the next queued task.
 */
package app.actions3

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs submitted tasks one after another on [delegate]. */
class SerialExecutor(val delegate: Executor) : Executor {
  val tasks = ArrayDeque<Runnable>()
  var active: Runnable? = null
  val lock = Any()

  /**
   * poll() returns null on an empty queue, which clears active so that the next execute() restarts
   * the chain.
   */
  fun scheduleNext() {
    synchronized(lock) {
      tasks.poll()
        .also {
          active = it
        }
        ?.let { delegate.execute(it) }
    }
  }

  override fun execute(command: Runnable) {
    synchronized(lock) {
      tasks.offer(
          Runnable {
            try {
              command.run()
            } finally {
              scheduleNext()
            }
          })
      if (active == null) {
        scheduleNext()
      }
    }
  }
}
