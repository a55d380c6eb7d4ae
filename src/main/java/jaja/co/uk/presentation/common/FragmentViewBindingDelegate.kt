/*
 * Caches a view binding behind a fragment property and rebuilds it whenever the fragment's current
 * view is not the one it was bound to. At construction the delegate adds a lifecycle observer that
 * subscribes a FragmentObserver to viewLifecycleOwnerLiveData from onCreate until onDestroy.
 * getValue compares the cached binding's root with the fragment's view by identity and calls the
 * factory only on a mismatch.
 */
package jaja.co.uk.presentation.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.document.ui.FragmentObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Last binding created; after the view is recreated it can still hold the old one until
     * getValue replaces it.
     */
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // One shared instance, because removeObserver must receive the same reference that
                // observeForever registered.
                private val viewLifecycleObserver = FragmentObserver(this@FragmentViewBindingDelegate, 0)

                override fun onCreate(owner: LifecycleOwner) {
                    // observeForever is not tied to any lifecycle, so the matching removal in
                    // onDestroy is what ends the subscription.
                    fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
                }
            },
        )
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val viewBinding: T? = binding
        // Identity check: a new view from onCreateView makes the cached binding stale even when it
        // is not null.
        if (viewBinding != null && viewBinding.root === thisRef.view) {
            return viewBinding
        }

        val view = thisRef.view
            ?: error("The fragment ${fragment.javaClass.simpleName} binding view is null.")
        return viewBindingFactory(view).also { this.binding = it }
    }
}

/** The fragments' view-binding delegate (c_2.I in the build): `val binding by viewBinding(XBinding::bind)`. */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
