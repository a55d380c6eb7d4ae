package app.customeredit

import android.content.Intent
import java.io.Serializable

/** [IntentExtras.getCustomerEditAction], called on the intent. */
fun Intent.getCustomerEditAction(): Serializable? = IntentExtras.getCustomerEditAction(this)
