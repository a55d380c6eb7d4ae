package app.actions2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/** Opens the web address that the clicked view holds as its tag; run once the user agrees to leave the app. */
class ViewClickAction(private val fragment: Fragment, private val view: View) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.tag as String)))
    }
}
