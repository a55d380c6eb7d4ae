package app.ui.clicks

import android.os.SystemClock
import android.view.View

/**
 * Clicks arriving sooner than intervalMillis after the last accepted click are dropped.
 */
class DebouncedClickListener(
  private val intervalMillis: Int,
  val action: ClickActionLambda,
) : View.OnClickListener {
  /**
   * Zero lets the first click through once the device has been up longer than the interval.
   */
  private var lastClickTime: Long = 0L

  override fun onClick(v: View) {
    // elapsedRealtime never goes backwards, so changing the wall clock cannot block or release
    // clicks.
    val currentTime = SystemClock.elapsedRealtime()
    // discard clicks under set interval
    if (currentTime - lastClickTime < intervalMillis) return

    // proceed to do action logic
    lastClickTime = SystemClock.elapsedRealtime()
    action.invoke(v)
  }
}
