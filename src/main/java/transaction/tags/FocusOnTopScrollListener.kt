/*
 * Moves focus to the fragment's input field, if there is one, whenever scrolling settles at the
 * top.
 */
package transaction.tags

import androidx.recyclerview.widget.RecyclerView
import jaja.co.uk.presentation.screens.transaction.transactionTags.TransactionTagsFragment

class FocusOnTopScrollListener(private val fragment: TransactionTagsFragment) :
  RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Direction -1 asks about upward scrolling; false means the top is reached.
    if (!recyclerView.canScrollVertically(-1)) {
      fragment.inputField?.requestFocus()
    }
  }
}
