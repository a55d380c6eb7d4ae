/*
 * Builds a fixed loading panel: it inflates its layout into itself, styles the progress view from
 * the resources provider, marks the title as an accessibility heading, and fills the title and
 * description from the string provider.
 */
package com.garsavex.sdk.views.inflow.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import app.view.extensions.ViewAccessibility

import com.garsavex.sdk.internal.InflowFeedbackLoadingBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.StringProvider
import com.garsavex.sdk.internal.inflater

internal class InflowFeedbackLoadingView @JvmOverloads constructor(
    context: Context,
    private val resourcesProvider: ResourcesProvider,
    private val strings: StringProvider
) : ConstraintLayout(context) {

    /**
     * Inflated while the view is constructed, so the init block below can already reach the
     * binding's children.
     */
    private val binding = InflowFeedbackLoadingBinding.inflate(inflater(), this)

    init {
        binding.progressView.bind(resourcesProvider)
        ViewAccessibility.setAccessibilityHeading(binding.title, true)
        binding.title.text = strings.inflowFeedbackLoadingTitle()
        binding.description.text = strings.inflowFeedbackLoadingDescription()
    }
}
