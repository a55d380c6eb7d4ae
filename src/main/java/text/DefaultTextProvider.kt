package text

import personaldetails.PersonalDetailsItem
import personaldetails.TextProvider

/**
 * The personal details text provider the DI module builds (ChatHistoryFactory): the e-mail address
 * is changed in the app's own edit screen.
 */
class DefaultTextProvider : TextProvider {
    override fun get(): PersonalDetailsItem = PersonalDetailsItem.Text
}
