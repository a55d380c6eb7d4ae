/*
 * Collects Boolean emissions and mirrors them onto the fragment's root layout: true installs a
 * debounced listener that runs ProvisionClickListener, false removes any click listener.
 */
package googlepay;

import android.view.View;

import app.ui.clicks.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Enables the add-to-Google-Pay click handling while the collected value is true.
 */
public final class AddToGooglePayEnabledCollector<T> implements FlowCollector {
    public final GooglePayProvisioningFragment fragment;

    public AddToGooglePayEnabledCollector(GooglePayProvisioningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        // Unboxing cast: a null or non-Boolean emission throws here.
        boolean isEnabled = (Boolean) value;
        GooglePayProvisioningFragment fragment = this.fragment;
        View button = fragment.getRootLayout();
        if (isEnabled) {
            ViewExtensionsKt.setDebouncedClickListener(button, new ProvisionClickListener(fragment));
        } else {
            button.setOnClickListener(null);
        }
        // Never suspends; each emission is handled synchronously.
        return Unit.INSTANCE;
    }
}
