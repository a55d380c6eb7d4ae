package transaction.tags

import androidx.recyclerview.widget.RecyclerView
import jaja.co.uk.presentation.screens.transaction.transactionTags.TransactionTagsFragment

class FocusOnTopScrollListener(private val fragment: TransactionTagsFragment) :
  RecyclerView.s_2() {
  /**
   * Focuses the input once the list is at the top and cannot scroll further up.
   */
  override fun a(newState: Int, recyclerView: RecyclerView) {
    if (!recyclerView.canScrollVertically(-1)) {
      fragment.inputField?.requestFocus()
    }
  }
}
