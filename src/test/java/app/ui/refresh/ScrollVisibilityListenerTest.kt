/*
 * Checks that ScrollVisibilityListener, given a horizontal RecyclerView and two edge views, sets
 * an edge view's alpha to 0 when the list cannot scroll further towards that side and to 1 when it
 * can. Ten 100-pixel items give 1000 pixels of content.
 */
package app.ui.refresh

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollVisibilityListenerTest {

    @Test
    fun hidesTheEdgeViewOnTheSideTheListCannotScrollTo() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 10
            }
        }
        // The 300-pixel width leaves 700 pixels of scroll range, so the list starts at its left
        // end and can still move right.
        context.setContentView(list, ViewGroup.LayoutParams(300, 100))
        shadowOf(Looper.getMainLooper()).idle()
        val first = View(context)
        val last = View(context)
        ScrollVisibilityListener(list, first, last)

        // The listener is attached only after layout, so a one-pixel scroll and its reversal
        // produce scroll events while the list ends back at its start.
        list.scrollBy(1, 0)
        list.scrollBy(-1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0f, first.alpha)
        assertEquals(1f, last.alpha)

        // 10,000 pixels is far past the 700-pixel range, so the list clamps at its right end and
        // the two alphas swap.
        list.scrollBy(10_000, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, first.alpha)
        assertEquals(0f, last.alpha)
    }
}
