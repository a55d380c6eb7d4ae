/*
 * Checks that BulletListAdapter, binding a LinkedText item, puts exactly one ClickableSpan over
 * just the linked words, and that clicking it runs the item's action once.
 */
package binding

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BulletListAdapterTest {

    @Test
    fun linkedTextRunsItsActionOnlyFromTheLinkedWords() {
        var taps = 0
        val adapter = BulletListAdapter(
            listOf(TextContent.Text("Plain"), TextContent.LinkedText("Read the terms here", "terms") { taps++ })
        )
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // The holder is created for view type 0 and cast to BulletViewHolder; position 1 is the
        // LinkedText item.
        val holder = adapter.onCreateViewHolder(parent, 0) as BulletListAdapter.BulletViewHolder
        adapter.onBindViewHolder(holder, 1)

        val text = holder.binding.tvTitle.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        // The span must cover only the word terms inside the full sentence.
        assertEquals("terms", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        spans[0].onClick(holder.binding.tvTitle)
        assertEquals(1, taps)
    }
}
