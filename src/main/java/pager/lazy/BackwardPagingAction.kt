/*
 * Moves the pager back one page, and does nothing when it is already on page zero.
 */
package pager.lazy

class BackwardPagingAction(private val state: ScheduleRangeContinuation) {
    suspend operator fun invoke() {
        if (state.currentPage() - 1 >= 0) state.scrollToPage(state.currentPage() - 1)
    }
}
