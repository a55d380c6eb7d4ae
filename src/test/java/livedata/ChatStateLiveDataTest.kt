/*
 * Observes a ChatStateLiveData twice through a lifecycle owner that is always resumed, and checks
 * that the first observer gets each value once while one added later gets none.
 */
package livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatStateLiveDataTest {
    private class Owner : LifecycleOwner {
        /**
         * Set to RESUMED at once, so each observer is active as soon as it is added.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun deliversEachEventOnceAndNotToLaterObservers() {
        val events = ChatStateLiveData<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        val owner = Owner()

        events.observe(owner) { first += it }
        events.value = "open"
        // Added after "open" was set; it gets neither that earlier value nor the "close" set after
        // it.
        events.observe(owner) { later += it }
        events.value = "close"

        assertEquals(listOf("open", "close"), first)
        assertEquals(emptyList<String?>(), later)
    }
}
