/*
 * Shows a consent screen whose texts come from the strings of the ViewDependencies scope that show
 * enters, so bindContent has to run inside that scope. bindContent inflates the layout into the
 * scroll view and sets the title, four points and two buttons. buildStyledText turns a string
 * holding a <b>…</b> pair into accent-coloured bold text. For the link line, it also swaps a
 * placeholder for the privacy policy label and makes that label clickable. Every click is
 * forwarded to the optional listener, which is read when the click happens, so it can be set
 * before or after show.
 */
package com.garsavex.sdk.views.intro.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.ScrollView

import com.garsavex.sdk.internal.ClickableColorSpan
import com.garsavex.sdk.internal.ConsentBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.StringProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.inflater

/**
 * Consent content shown inside the scroll view.
 *
 * Call [show] with the current [ViewDependencies] scope and [ResourcesProvider] to
 * inflate and populate the view.
 */
internal class ConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so clicks that happen while it is null are dropped.
     */
    var listener: Listener? = null

    private fun bindContent(res: ResourcesProvider) {
        val description = ViewDependencies.currentStrings()

        val binding = ConsentBinding.inflate(inflater(), this)

        binding.titleText.text = description.consentTitle()

        binding.descriptionText.text = buildStyledText(description.consentDescription(), description, res)

        binding.primaryButton.apply {
            text = description.consentPrimaryButton()
            setClickAction(false) {
                listener?.onPrimaryClicked()
            }
        }

        binding.secondaryButton.apply {
            text = description.consentSecondaryButton()
            setClickAction(false) {
                listener?.onSecondaryClicked()
            }
        }

        binding.firstPointText.text = description.consentFirstPoint()

        binding.secondPointText.text = description.consentSecondPoint()

        binding.thirdPointText.text = description.consentThirdPoint()

        binding.fourthPointText.text = description.consentFourthPoint()

        binding.linkText.apply {
            // The placeholder itself is passed in, so buildStyledText can find it later and
            // replace it with the privacy policy label.
            text = buildStyledText(
                description.consentLink("__LINK__").toString(),
                description,
                res,
                hasLink = true
            )
            // Without this movement method, taps on the clickable span set in buildStyledText
            // would not reach the listener.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun buildStyledText(
        from: CharSequence,
        strings: StringProvider,
        res: ResourcesProvider,
        hasLink: Boolean = false
    ): CharSequence {
        // Both bold indexes are taken from the raw text. For "Say <b>hi</b> now", bStart is 4 and
        // bEnd is 9 minus 3, which is 6, so the spans cover "hi" in "Say hi now". The string
        // therefore needs one <b>…</b> pair.
        val bStart = from.indexOf("<b>")
        // End of the bold part once the opening tag has been removed
        val bEnd = (from.indexOf("</b>") - 3)
        var content = from.toString()

        // Each occurrence of either tag is removed case-sensitively, while the span indexes above
        // come only from the first occurrence of each.
        content = content
            .replace("<b>", "", false)
            .replace("</b>", "", false)

        // The placeholder is replaced after the bold indexes were computed, so the bold range only
        // stays in place when it lies before the placeholder.
        if (hasLink) {
            content = content.replace(
                "__LINK__",
                strings.privacyPolicyLink().toString(),
                ignoreCase = true
            )
        }

        return SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(res.colors().accent()),
                bStart,
                bEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            setSpan(
                StyleSpan(Typeface.BOLD),
                bStart,
                bEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // The link range is found by searching the final content for the label, so the span
            // covers the first text equal to the label.
            if (hasLink) {
                setSpan(
                    ClickableColorSpan(
                        {
                            listener?.onLinkClicked()
                        },
                        res.colors().link()
                    ),
                    content.indexOf(strings.privacyPolicyLink().toString()),
                    content.indexOf(strings.privacyPolicyLink().toString()) + strings.privacyPolicyLink().toString().length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * Inflates the content within the [viewDependencies] scope, fills all texts from the
     * scope's strings, applies colors from [res] and forwards clicks to [listener].
     */
    fun show(viewDependencies: ViewDependencies, res: ResourcesProvider) {
        // bindContent runs with viewDependencies as the current scope, and that scope is where
        // currentStrings reads its strings from.
        ViewDependencies.withScope(viewDependencies) {
            bindContent(res)
        }
    }

    /**
     * Callbacks for the primary button, the secondary button and the privacy policy link in the
     * link text.
     */
    interface Listener {
        fun onPrimaryClicked()
        fun onSecondaryClicked()
        fun onLinkClicked()
    }

    companion object
}
