/*
 * Checks that PopularTagAdapter keeps the list given to updateItems, binds each tag as its name
 * prefixed with a hash sign, and hands the tapped tag's plain name to its PopularTagListener.
 */
package app.ui.tags

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopularTagAdapterTest {

    @Test
    fun showsEachTagWithAHashAndReportsTheTappedOne() {
        val tapped = mutableListOf<String>()
        val adapter = PopularTagAdapter(object : PopularTagAdapter.PopularTagListener {
            override fun onTagClick(tag: String) { tapped += tag }
        })
        adapter.updateItems(listOf("food", "travel"))
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        // Position 1 is the second item, so the label should read the hash form of travel.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("#travel", holder.binding.tvPopularTagName.text.toString())

        // The main looper's clock moves on one second before the click, so the tap comes well
        // after the view was bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        holder.binding.tvPopularTagName.performClick()
        assertEquals(listOf("travel"), tapped)
    }
}
