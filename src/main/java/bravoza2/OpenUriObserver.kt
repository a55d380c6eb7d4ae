package bravoza2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Opens the address the consent set-up hands back to the third party (its callback) outside the app. */
class OpenUriObserver(private val fragment: Fragment) : Observer<Uri> {
    override fun onChanged(value: Uri) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, value))
    }
}
