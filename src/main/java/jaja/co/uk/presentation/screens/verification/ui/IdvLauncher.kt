package jaja.co.uk.presentation.screens.verification.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens ID&V (IdvActivity) from the given entry point, sent as the "entryPoint" extra the activity
 * reads; the result is whether the journey ended with RESULT_OK.
 */
class IdvLauncher : ActivityResultContract<IdvLauncher.IdvEntryPoint, Boolean>() {

    enum class IdvEntryPoint {
        /** The prompt first ("verify your identity"). */
        PROMPT,

        /** The home banner: straight to the verification step. */
        BANNER,
    }

    override fun createIntent(context: Context, input: IdvEntryPoint): Intent =
        Intent(context, IdvActivity::class.java).putExtra("entryPoint", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
