/*
 * Binds one FAQ question row: the question title, the answer parsed from HTML with web, phone and
 * spaced-number links, a divider, and an expanded or collapsed look. The click listener attached
 * in init reads the item stored by the latest bind, so it reports whichever question the row
 * currently shows. When the item has highlighted search text of at least three characters, every
 * case-insensitive match in the title gets a background colour span.
 */
package jaja.co.uk.presentation.screens.faq.section

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFaqQuestionBinding
import app.faq.FaqQuestionItem
import jaja.asda.co.uk.R
import text.removeUnderline
import app.ui.text.setVisible
import java.util.regex.Pattern

class FaqQuestionViewHolder(listener: FaqSectionAdapter.QuestionToggleListener, val binding: ItemFaqQuestionBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: FaqQuestionItem

    init {
        // item is lateinit, so a click before the first bind would throw
        // UninitializedPropertyAccessException.
        binding.llQuestionTitle.setOnClickListener { listener.onQuestionToggled(item) }
    }

    fun bind(itemData: Pair<FaqQuestionItem, Boolean>) {
        val (item, isLastItem) = itemData
        this.item = item
        with(binding) {
            tvQuestion.text = item.question.title()
            tvAnswer.apply {
                text = item.question.subtitle().parseAsHtml()

                LinkifyCompat.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)

                // Phone numbers written as "0000 000 0000"
                val pattern = Pattern.compile("(^|(?<=\\s))\\d{4}\\s\\d{3}\\s\\d{4}")
                LinkifyCompat.addLinks(this, pattern, "tel://")

                removeUnderline()
            }
            // The divider shows only when the row is neither the last item nor expanded.
            viewDivider.setVisible(!isLastItem && !item.expanded)

            tvQuestion.run {
                // Shorter search text adds no highlight, so a one- or two-letter query leaves the
                // title plain.
                item.highlightedText?.takeIf { it.length >= 3 }?.let { highlightText ->
                    val spannable = SpannableString(text)
                    val color: Int = ContextCompat.getColor(
                        itemView.context,
                        R.color.faqSearchHighlight
                    )
                    var start = 0
                    // indexOf is called with ignoreCase true, so "card" finds both matches in
                    // "Card and card", at 0..4 and 9..13.
                    var end: Int = spannable.indexOf(highlightText, start, true)
                    while (end != -1) {
                        spannable.setSpan(
                            BackgroundColorSpan(color),
                            end,
                            end + highlightText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The search resumes after the end of the match, so matches never overlap:
                        // "aa" in "aaaa" gives spans at 0 and 2, not 1.
                        start = end + highlightText.length
                        end = spannable.indexOf(highlightText, start, true)
                    }
                    text = spannable
                }
            }

            if (this@FaqQuestionViewHolder.item.expanded) {
                // The fade runs over 650 ms, but the answer text's visibility changes at once, so
                // on collapse the text disappears while the container is still fading.
                llAnswer.animate().setDuration(650).alpha(1f)
                tvAnswer.setVisible(true)
                ivFaqSectionArrow.rotation = 180f
                tvQuestion.setTextAppearance(R.style.subtitle02)
            } else {
                tvQuestion.setTextAppearance(R.style.body02)
                llAnswer.animate().setDuration(650).alpha(0f)
                ivFaqSectionArrow.rotation = 0f
                tvAnswer.setVisible(false)
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
