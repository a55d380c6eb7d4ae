/*
 * Chains a title change to an animation. When the running animation ends, the new title is set and
 * the appear animation starts with its own listener. The text therefore changes between the
 * outgoing animation and the appear animation.
 */
package app.passcode4

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView

class PasscodeTitleAnimationListener(private val passcodeView: PasscodeView, private val title: String) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // No-op
    }

    override fun onAnimationEnd(animation: Animation?) {
        passcodeView.binding.titleText.text = title

        val animate = AnimationUtils.loadAnimation(passcodeView.context, R.anim.passcode_title_appear)!!
        animate.setAnimationListener(PasscodeTitleAppearListener(passcodeView))

        passcodeView.binding.titleText.startAnimation(animate)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op

    }
}
