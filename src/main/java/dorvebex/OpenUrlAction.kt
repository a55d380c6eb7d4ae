package dorvebex

import android.content.Intent
import android.net.Uri
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexFragment

class OpenUrlAction(private val fragment: DorveBexFragment, private val url: String) :
    () -> Unit {

    override fun invoke() {
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://$url"))
        )
    }

}
