/*
 * When invoked, appends a space to the fragment's input text and saves tags; does nothing without
 * an input field.
 */
package transaction.tags

import jaja.co.uk.presentation.screens.transaction.transactionTags.TransactionTagsFragment

class AppendSpaceAction( private val fragment : TransactionTagsFragment) : () -> Unit {
  override fun invoke() {
    fragment.inputField?.let { input ->
      input.editableText.apply {
        append(" ")
      }

      fragment.viewModel.putTags()
    }
  }
}
