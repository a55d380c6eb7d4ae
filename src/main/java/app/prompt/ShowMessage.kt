package app.prompt

import android.content.Context
import android.widget.Toast

/** Shows a short confirmation, such as "card activated", over whatever screen is open. */
fun showMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
