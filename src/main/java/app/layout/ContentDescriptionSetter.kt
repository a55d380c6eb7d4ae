/*
 * Marks a semantics node as an image and gives it the supplied text as its content description for
 * accessibility services.
 */
package app.layout

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal class ContentDescriptionSetter(
    private val contentDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) {
        s.contentDescription = contentDescription
        s.role = Role.Image
    }
}
