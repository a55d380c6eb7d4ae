/*
 * Compares old and new lists for DiffUtil by equals on each position pair. Identity and contents
 * use the same test, so an edited item counts as a removal plus an insertion.
 */
package binding

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val oldList: List<Any?>,
    private val newList: List<Any?>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldList[oldItemPosition] == newList[newItemPosition]
}
