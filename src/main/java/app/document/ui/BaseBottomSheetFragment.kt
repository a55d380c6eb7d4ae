/*
 * Gives bottom-sheet dialogs a fixed setup in which subclasses supply only a layout id and
 * optional hooks. The final overrides fix inflation, the window animation and the order the hooks
 * run in.
 */
package app.document.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jaja.asda.co.uk.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun initListeners() {}

    /**
     * Passes false for attaching because the dialog adds the returned root itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutId(), container, false)

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog or window the chained null checks leave the animation unset.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogFragmentAnimation
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before initListeners, so listeners can use views that are already set up.
        initViews()
        initListeners()
    }
}
