/*
 * Base row holder that looks up the tag name view once and sets its text from a TransactionTag on
 * each bind.
 */
package app.tag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.TransactionTag
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

abstract class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tagName = view.findViewById<NoPaddingTextView>(R.id.tvTagName)

    fun bind(data: TransactionTag) {
        tagName.text = data.name
    }

}
