/*
 * Moves the pager forward one page, and does nothing when it is already on the last page.
 */
package pager.lazy

class ForwardPagingAction(private val state: ScheduleRangeContinuation) {
    suspend operator fun invoke() {
        if (state.currentPage() + 1 < state.pageCount())
            state.scrollToPage(state.currentPage() + 1)
    }
}
