/*
 * A second multi-callback class with an untyped target and a kind. It handles a native
 * crash-component handoff, camera frame analysis, tab labels for two pagers, a cancellation hook,
 * a guarded task and a color space's EOTF. Each override casts target itself, so the target has to
 * match the interface the instance is registered under. Only onConfigureTab reads kind.
 */
package app.graphics

import android.graphics.ColorSpace
import android.util.Log

import app.offers3.UIOffersSection
import history.DradaLioSection

import colorspace.DoubleFunction
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import inject.Deferred
import inject.LazyValue
import synchronization.SynchronizationGuard
import tasks.GuardedTask

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.Messages
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.internal.u4_2

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.statement.history.DradaLioFragment

import kotlinx.coroutines.Job

// kind selects which of the implemented callbacks an instance serves
class ServiceLogger(
    val target: Any,
    val kind: Int,
) : DoubleFunction,
    TabLayoutMediator.TabConfigurationStrategy,
    CancellationToken,
    Deferred.ValueCallback2,
    ImageAnalysis.Analyzer,
    SynchronizationGuard.CriticalSection {


    override fun onAvailable(
        provider: LazyValue
    ) {
        val target = target as NativeComponentProxy
        // Log level 3 is DEBUG, so the message is written only when that tag is loggable at debug.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        // The provider is resolved only now, and its component is stored in the proxy's
        // availableComponent.
        target.availableComponent.set(component)
    }

    override fun analyze(
        image: ImageProxy
    ) {
        u4_2.a(target as u4_2, image)
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        i: Int
    ) {
        when (kind) {
            // For kind 5, tab i takes the name of the i-th section; i must be a valid index into
            // the list.
            5 -> {
                val target = target as List<UIOffersSection>
                tab.setText(
                    target[i].name
                )
            }
            else -> {
                val target = target as DradaLioFragment
                val adapter = target.adapter
                val section = adapter.items[i]
                // Year sections show their uniqueName, and every other section type gets the
                // shared all-time string from the adapter's context.
                if (section is DradaLioSection.SectionType.Year) {
                    tab.setText(
                        section.uniqueName
                    )
                } else {
                    tab.setText(
                        adapter.context
                            .getString(
                                R.string.timeline_section_type_all_time
                            )
                    )
                }
            }
        }
    }

    override fun cancel() {
        Messages.UnsentMessageImpl.a(target as Job)
    }

    /**
     * Returns whatever perform produces; any exception it throws is not caught here.
     */
    override fun execute(): Any? =
        (target as GuardedTask).perform()

    override fun transform(d: Double): Double {
        val target = target as ColorSpace.Rgb
        // This is the EOTF, the opposite direction to the OETF that MultiCallbackAdapter evaluates
        // for kind 0.
        return target.eotf.applyAsDouble(d)
    }

}
