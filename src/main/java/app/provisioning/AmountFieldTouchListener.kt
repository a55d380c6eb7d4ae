/*
 * Schedules focus on the payment cap field when a touch on a view lifts.
 */
package app.provisioning

import android.view.MotionEvent
import android.view.View

class AmountFieldTouchListener(private val fragment: DirectDebitAmountOptionFragment) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding.etPaymentCap.run {
                    // Dropping a pending run before posting a new one means quick repeated taps
                    // focus the field only once, 300 ms after the last lift.
                    removeCallbacks(fragment.focusRunnable)
                    postDelayed(fragment.focusRunnable, 300)
                }
            }
            // Returning false leaves the touch to the view's own handling.
            return false
        }
}
