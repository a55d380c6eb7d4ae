/*
 * Action that opens a link item's URL, parsed as a Uri, by starting whichever activity handles
 * ACTION_VIEW from the personal details fragment.
 */
package customeredit.viewmodel

import android.content.Intent
import android.net.Uri
import jaja.co.uk.presentation.screens.more.profile.PersonalDetailsFragment
import personaldetails.PersonalDetailsItem.LinkItem

class OpenUriAction(private val fragment: PersonalDetailsFragment,
                    private val link: LinkItem) : () -> Unit {
    override fun invoke() {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
        fragment.startActivity(viewIntent)
    }
}
