/*
 * Inflates a data-binding layout for fragments and ties its lifecycle to the view's lifecycle. The
 * binding is held only between onCreateView and onDestroyView.
 */
package app.document.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<VB: ViewDataBinding>: BaseFragment() {
    final override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutResID = getLayoutResId()
        val inflate = DataBindingUtil.inflate<VB>(inflater, layoutResID, group, false)
        // Using viewLifecycleOwner stops LiveData updates to the binding once the view is gone,
        // even if the fragment stays alive.
        inflate.setLifecycleOwner(viewLifecycleOwner)
        bindingOrNull = inflate
        return inflate.root
    }

    private var bindingOrNull: VB? = null

    /** The view's binding; reading it before onCreateView or after onDestroyView throws. */
    val binding: VB
        get() = bindingOrNull!!

    override fun onDestroyView() {
        // Cleared before super, so the binding's views are not kept after teardown.
        bindingOrNull = null
        super.onDestroyView()
    }
}
