package idv.verification.intro

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import jaja.co.uk.domain.entity.CustomerEditActions
import java.io.Serializable

/** Typed reads of screen arguments (API 33 and later). */
object BundleArgs {

    /** The CVV limit status a limit screen is opened with, under "cvv_limit_status". */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getSerializableArg(bundle: Bundle): Serializable? =
        bundle.getSerializable("cvv_limit_status", CustomerEditActions.EditLimit::class.java)
}
