/*
 * Registers one listener per view, and the target is cast on every layout pass to the type that
 * index selects, so a mismatched target and index throws ClassCastException.
 */
package app.camera

import sytatro.edit.SytaTroEditFragment
import android.view.View
import com.garsavex.sdk.camera.view.PreviewView

// index selects which kind of target this shared listener serves
class LayoutChangeListener(
    val target: Any,
    val index: Int

):View.OnLayoutChangeListener{
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Case 0 passes the target, view and all eight bounds to PreviewView.a; any other index
        // shifts emergencyCall right by switchView's measured width.
        when(index){
            0->(PreviewView.a(target as PreviewView,view,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom))
            else->((target as SytaTroEditFragment).binding.emergencyCall.translationX = (target).binding.switchView.measuredWidth.toFloat())
        }
    }
}
