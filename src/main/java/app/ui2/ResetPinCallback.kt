/*
 * Callback that posts a null value to the view model's resetEvent.
 */
package app.ui2

class ResetPinCallback(private val viewModel: ViewPinViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.resetEvent.postValue(null)
    }
}
