/*
 * Adds a FendeNiaBlockFragment to a themed AppCompatActivity and follows its binding through a
 * detach and an attach, reading the delegate's own field to see the binding cleared.
 */
package jaja.co.uk.presentation.common

import androidx.appcompat.app.AppCompatActivity
import app.fendenia.FendeNiaBlockFragment
import jaja.asda.co.uk.R
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fragments' binding delegate: one binding per view, dropped when the view goes, made anew for the next view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentViewBindingDelegateTest {

    @Test
    fun theBindingFollowsTheFragmentsView() {
        // The theme is set before setup, so it is already in place when the activity and the
        // fragment's view are created.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = FendeNiaBlockFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Kotlin keeps a delegated property's delegate in a field named after the property with a
        // $delegate suffix, and reflection reaches that field so its stored binding can be read
        // directly.
        val delegate = FendeNiaBlockFragment::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(fragment) as FragmentViewBindingDelegate<*>

        val first = fragment.binding
        assertSame(fragment.view, first.root)
        assertSame(first, fragment.binding)

        // Detaching destroys the fragment's view but keeps the fragment, and this is the point at
        // which the delegate has to hold no binding.
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertNull(delegate.binding)

        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertNotSame(first, fragment.binding)
        assertSame(fragment.view, fragment.binding.root)
    }
}
