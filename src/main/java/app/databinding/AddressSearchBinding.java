/*
 * Holds the views of the address search screen as final fields, plus a reference to the view
 * model, so callers get typed access without lookups; AddressSearchBindingImpl supplies the views
 * from the inflated layout and does the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import app.updateaddress.UpdateCustomerAddressViewModel;

public abstract class AddressSearchBinding extends ViewDataBinding {

    public final NoPaddingTextView titleView;

    public final ConstraintLayout noResultsLayout;

    public final TextInputEditTextWithUserInteraction searchInput;

    public final LinearLayout addressLayout;

    public final ProgressBar progressBar;

    public final RecyclerView addressList;

    public final NoPaddingTextView manualEntryText;

    /**
     * Returns addressLayout, the LinearLayout passed fourth to the constructor, so the getter and
     * the field name one view.
     */
    public final LinearLayout getLlTypeManually() {
        return addressLayout;
    }

    /**
     * Stays null until setVariable in AddressSearchBindingImpl assigns it; with a null model the
     * next pass shows no query text.
     */
    public UpdateCustomerAddressViewModel viewModel;

    public AddressSearchBinding(Object _bindingComponent, View _root,
            NoPaddingTextView titleView, ConstraintLayout noResultsLayout,
            TextInputEditTextWithUserInteraction searchInput, LinearLayout addressLayout,
            ProgressBar progressBar, RecyclerView addressList, NoPaddingTextView manualEntryText) {
        // The 1 reserves one observed-field slot in the base class; AddressSearchBindingImpl
        // registers the view model's query field in slot 0.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.noResultsLayout = noResultsLayout;
        this.searchInput = searchInput;
        this.addressLayout = addressLayout;
        this.progressBar = progressBar;
        this.addressList = addressList;
        this.manualEntryText = manualEntryText;
    }
}
