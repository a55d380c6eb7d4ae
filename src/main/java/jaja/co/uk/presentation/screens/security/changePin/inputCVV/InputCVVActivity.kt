/*
 * Shows the CVV check in a full-screen frame, sliding in from the bottom and fading out toward it
 * on close. When authorization is requested, it returns RESULT_CODE to the caller and closes
 * before the base handling runs.
 */
package jaja.co.uk.presentation.screens.security.changePin.inputCVV

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.databinding.FrameLayoutBinding
import app.document.ui.CommonActivity

import jaja.asda.co.uk.R

class InputCVVActivity : CommonActivity() {

    companion object {
        const val RESULT_CODE = 0

        /** Opens the CVV check; actionName comes back with the result next to "paramCVV". */
        fun getIntent(context: Context, actionName: String) =
            Intent(context, InputCVVActivity::class.java).putExtra("actionName", actionName)
    }

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameLayoutBinding.inflate(layoutInflater)
    }

    override fun createLayoutView(): View = viewBinding.root

    /**
     * The result is set before finish() so the caller receives RESULT_CODE; the base authorization
     * handling runs only after this screen is closing.
     */
    override fun openAuthorization() {
        setResult(RESULT_CODE)
        finish()
        super.openAuthorization()
    }

    /**
     * Every close, including the one in openAuthorization, plays the reverse of the entry
     * transition set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_top, R.anim.fade_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The entry animation is applied right after super.onCreate so the screen opens with the
        // bottom-to-top fade.
        overridePendingTransition(R.anim.fade_in_bottom, R.anim.fade_out_top)

        // Stable full-screen layout drawn behind the system bars
        window.decorView.systemUiVisibility = 1280
    }

}
