/*
 * Shows an intro screen whose title, intro steps, body text with a privacy link, and continue and
 * skip buttons are filled from a StringProvider and chosen by FeatureFlags. bind must run first:
 * it stores the scope, the strings and the resources in lateinit fields that bindIntros and its
 * helpers read, so calling bindIntros earlier throws UninitializedPropertyAccessException.
 * bindIntros sets the vendor notice and rebuilds the intro step list from the given items or from
 * defaults chosen by the flags. It then picks the body text, which is either a privacy notice or a
 * consent sentence whose placeholder becomes a clickable privacy link. Button and link clicks go
 * to the listener, which is read when each click happens.
 */
package com.garsavex.sdk.views.intro.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.view.extensions.AccessibilityDelegateWrapper
import app.view.extensions.ViewAccessibility

import com.garsavex.sdk.internal.ClickableColorSpan
import com.garsavex.sdk.internal.FeatureFlags
import com.garsavex.sdk.internal.IntroItem
import com.garsavex.sdk.internal.PrivacyNoticeFactory
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.StandbyBinding
import com.garsavex.sdk.internal.StringProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.inflater
import com.garsavex.sdk.internal.setAccessibilityFocusable
import com.garsavex.sdk.internal.widgets.ProgressItem

import jaja.asda.co.uk.R

internal class StandbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = StandbyBinding.inflate(inflater(), this)

    var listener: Listener? = null

    /**
     * Set by bind and read later by populateIntroMessages, which builds each step item inside this
     * scope.
     */
    lateinit var viewDependencies: ViewDependencies
    lateinit var strings: StringProvider
    lateinit var resourcesProvider: ResourcesProvider

    fun bindIntros(
        intros: List<IntroItem>?,
        featureFlags: FeatureFlags,
        vendorName: String?
    ) {
        // The cases are checked in order. Hidden intro texts hide both views whatever vendorName
        // is. A null or empty vendorName leaves the vendor notice as it already is. Otherwise the
        // notice is shown, with a text that does not include vendorName.
        when {
            featureFlags.hideIntroTexts() -> {
                binding.vendorNotice.visibility = View.GONE
                binding.introDescription.visibility = View.GONE
            }
            vendorName.isNullOrEmpty() -> Unit
            else -> {
                binding.vendorNotice.visibility = View.VISIBLE
                binding.vendorNotice.text = strings.introVendorNotice()
            }
        }

        // Both calls run in every case, so introDescription still gets its text even when it was
        // hidden above.
        populateIntroMessages(featureFlags, intros)
        applyBodyText(featureFlags)
    }

    fun startProgress() {
        binding.continueButton.showProgress()
    }

    fun bind(
        viewDependencies: ViewDependencies,
        strings: StringProvider,
        resourcesProvider: ResourcesProvider,
        isPOAOnlyFlow: Boolean
    ) {
        this.viewDependencies = viewDependencies
        this.strings = strings
        this.resourcesProvider = resourcesProvider

        ViewAccessibility.setAccessibilityHeading(binding.introTitle, true)

        binding.introTitle.text = if (isPOAOnlyFlow) {
            strings.introTitlePoaOnly()
        } else {
            strings.introTitle()
        }

        binding.introTitle.apply {
            setAccessibilityFocusable()
        }

        binding.introDescription.text = strings.introDescription()
        binding.introSubtitle.text = strings.introSubtitle()
        ViewAccessibility.setAccessibilityHeading(binding.introSubtitle, true)
        binding.skipView.setOnClickAction {
            listener?.onSkipClicked()
        }
        binding.continueButton.text = strings.introContinue()
        binding.continueButton.setClickAction(true) {
            listener?.onContinueClicked()
        }
    }

    /**
     * Joins the optional additional notice and one consent sentence with a space, then turns the
     * placeholder into the privacy link. For example, with showAdditionalNotice and customConsent
     * on but extendedConsent off, the result is the additional notice, a space, and
     * introConsentCustom with its link.
     */
    private fun buildBodyText(featureFlags: FeatureFlags): CharSequence {
        val messages = mutableListOf<CharSequence>()

        if (featureFlags.showAdditionalNotice()) {
            messages += strings.introAdditionalNotice()
        }

        // A special sentence is chosen only when custom consent is on; extended consent without
        // custom consent falls to else, and the default introConsent sentence is used.
        val consentLink: CharSequence? = when {
            featureFlags.customConsentEnabled() && featureFlags.extendedConsentEnabled() -> {
                strings.introConsentExtended("__LINK__")
            }
            featureFlags.customConsentEnabled() && !featureFlags.extendedConsentEnabled() -> {
                strings.introConsentCustom("__LINK__")
            }
            else -> null
        }

        if (consentLink == null) {
            val cardMessage = strings.introConsent("__LINK__")
            messages.add(cardMessage)
        } else {
            messages.add(consentLink)
        }

        // Every branch passes the placeholder, so the check in applyLinkSpan holds as long as the
        // returned strings keep it.
        return applyLinkSpan(messages.joinToString(" "))
    }

    /**
     * Used instead of the consent text when showPrivacyNotice is on. The same custom and extended
     * flag pair picks an optional title, which is placed on its own line above the notice.
     */
    private fun buildPrivacyText(featureFlags: FeatureFlags): CharSequence {
        val titleText: CharSequence? = when {
            featureFlags.customConsentEnabled() && featureFlags.extendedConsentEnabled() -> {
                strings.privacyTitleExtended()
            }
            featureFlags.customConsentEnabled() && !featureFlags.extendedConsentEnabled() -> {
                strings.privacyTitleCustom()
            }
            else -> null
        }

        val privacyNotice = PrivacyNoticeFactory.create(
            strings.privacyNoticeText(),
            resourcesProvider.colors().link()
        ) { listener?.onPrivacyLinkClicked() }

        return if (titleText != null) {
            TextUtils.concat(
                titleText,
                "\n",
                privacyNotice
            )
        } else {
            privacyNotice
        }
    }

    private fun applyBodyText(featureFlags: FeatureFlags) {
        // Only one of the two texts is ever shown; with the privacy notice on, the additional
        // notice and the consent sentence are not used.
        val text: CharSequence = if (featureFlags.showPrivacyNotice()) {
            buildPrivacyText(featureFlags)
        } else {
            buildBodyText(featureFlags)
        }

        binding.introDescription.apply {
            // Make sure the text view carries a compat accessibility delegate
            ViewAccessibility.setAccessibilityDelegate(
                this,
                when (val currentAccessibilityDelegate = ViewAccessibility.getAccessibilityDelegate(this)) {
                    // With no delegate set, null falls through the elvis below, and a new empty
                    // AccessibilityDelegateWrapper is installed.
                    null -> null
                    is AccessibilityDelegateWrapper.Wrapper -> {
                        // For a delegate that is already a wrapper, its wrapped value is used, and
                        // if that is null the elvis below supplies a new empty wrapper.
                        currentAccessibilityDelegate.wrapped
                    }
                    else -> {
                        AccessibilityDelegateWrapper(currentAccessibilityDelegate)
                    }
                } ?: AccessibilityDelegateWrapper()
            )
            setText(text)
            // Needed so that taps on the clickable span reach the listener.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Replaces only the first placeholder with the privacy policy label and makes just that label
     * clickable; any later placeholder stays as literal text.
     */
    private fun applyLinkSpan(rawText: CharSequence): CharSequence {
        val linkPlaceholder = "__LINK__"
        val linkStart = rawText.indexOf(linkPlaceholder)
        // Throws IllegalStateException when the text has no placeholder.
        check(
            linkStart != -1
        ) { "No link marker after substitution" }

        val linkLabel = strings.privacyPolicyLink()
        val clickableSpan = ClickableColorSpan(
            { listener?.onPrivacyLinkClicked() },
            resourcesProvider.colors().link()
        )

        // For "Read __LINK__ now" with the label "policy", linkStart is 5, the builder holds "Read
        // " + "policy" + " now", and the span covers 5 to 11.
        val builder = SpannableStringBuilder(rawText.subSequence(0 until linkStart)).apply {
            append(linkLabel)
            append(rawText.subSequence(linkStart + linkPlaceholder.length until rawText.length))
            setSpan(clickableSpan, linkStart, linkStart + linkLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    /**
     * The given intros win whenever the list is non-null, even when it is empty, which leaves the
     * container empty; only a null list uses the defaults from the flags, although those defaults
     * are always built. Each message becomes a ProgressItem marked DONE.
     */
    private fun populateIntroMessages(featureFlags: FeatureFlags, intros: List<IntroItem>?) {
        val fallbackMessages = buildFeatureMessages(featureFlags)
        val introMessages = intros?.map(IntroItem::message)

        val messages = introMessages ?: fallbackMessages
        val progressItems = messages.map { item ->
            ViewDependencies.withScope(viewDependencies) {
                ProgressItem(context).apply {
                    setText(item)
                    setProgress(ProgressItem.ProgressState.DONE)
                }
            }
        }

        // Old items are removed first, so calling bindIntros again replaces the list instead of
        // appending to it.
        val container = findViewById<LinearLayout>(R.id.intro_message_container)
        container.removeAllViews()
        progressItems.forEach { item -> container.addView(item) }
    }

    /**
     * The alternative intro gives only its own two steps. Otherwise the two standard steps get a
     * third: extended alternative when both the extended and alternative step flags are on,
     * extended when only the extended flag is on, alternative when only the alternative flag is
     * on, and default when neither is on.
     */
    private fun buildFeatureMessages(featureFlags: FeatureFlags): MutableList<CharSequence> {
        return if (featureFlags.useAlternativeIntro()) {
            mutableListOf(
                strings.alternativeIntroFirst(),
                strings.alternativeIntroSecond()
            )
        } else {
            val localMessages = mutableListOf(
                strings.introStepFirst(),
                strings.introStepSecond()
            )

            when {
                featureFlags.showExtendedIntroStep() -> {
                    if (featureFlags.showAlternativeIntroStep()) {
                        localMessages.add(
                            strings.introStepExtendedAlternative()
                        )
                    } else {
                        localMessages.add(
                            strings.introStepExtended()
                        )
                    }
                }
                featureFlags.showAlternativeIntroStep() -> {
                    localMessages.add(
                        strings.introStepAlternative()
                    )
                }
                else -> {
                    localMessages.add(
                        strings.introStepDefault()
                    )
                }
            }
            localMessages
        }
    }

    /**
     * Continue and skip are wired in bind, and privacy link clicks come from either the privacy
     * notice or the consent link.
     */
    interface Listener {
        fun onContinueClicked()
        fun onSkipClicked()
        fun onPrivacyLinkClicked()
    }

    private companion object
}
