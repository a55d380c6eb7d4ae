/*
 * Keeps the address search views in step with UpdateCustomerAddressViewModel in both directions.
 * Edits in the search input go through searchListener into the model's query field. A change to
 * that field, or a new model from setVariable, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then copies the query into the input and picks the title text by whether the
 * query is empty. Every read and write of dirtyFlags happens under the instance lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import app.updateaddress.UpdateCustomerAddressViewModel;

public final class AddressSearchBindingImpl extends AddressSearchBinding  {

    
    /**
     * Maps layout view ids to slots in the array built by mapBindings; slots 0 to 2 hold the root,
     * the search input and the title, the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    static {
    	viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llAddress, 3);
        viewIdMap.put(R.id.rvAddress, 4);
        viewIdMap.put(R.id.clNoResults, 5);
        viewIdMap.put(R.id.imgSearch, 6);
        viewIdMap.put(R.id.tvNoResults, 7);
        viewIdMap.put(R.id.llTypeManually, 8);
        viewIdMap.put(R.id.divider, 9);
        viewIdMap.put(R.id.pbLoading, 10);
    }
    
    
    // Writes the edited search text back into the view model's query field.
    public final androidx.databinding.InverseBindingListener searchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            UpdateCustomerAddressViewModel viewModel = AddressSearchBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelQueryField = null;
            // A missing model or query field drops the edit without throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQueryField = viewModel.getQueryField();

                if (viewModelQueryField != null) {
                    viewModelQueryField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means the query field changed, 0x2 means a new view model, 0x4 means
     * a full rebind. All bits start set, and the constructor narrows them to 0x4.
     */
    public long dirtyFlags = -1;
    public AddressSearchBindingImpl(View _root, androidx.databinding.DataBindingComponent _bindingComponent) {
    	// Builds an 11-slot array of views found under _root, indexed by viewIdMap and the view
    	// tags, and passes it to the private constructor.
    	this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, viewIdMap));
    }
    private  AddressSearchBindingImpl(View _root, androidx.databinding.DataBindingComponent _bindingComponent, Object[] bindings) {
    	super(_bindingComponent, _root, 
            
    		 (NoPaddingTextView) bindings[2],
    		 (ConstraintLayout) bindings[5],
    		 (TextInputEditTextWithUserInteraction) bindings[1],
    		 (LinearLayout) bindings[8],
    		 (ProgressBar) bindings[10],
    		 (RecyclerView) bindings[4],
    		 (NoPaddingTextView) bindings[7]);
        
        this.titleView.setTag(null);
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 makes the first executeBindings both load the query and install the text
            // watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
    	// Copying and zeroing the field under the lock means a change that arrives while views are
    	// being updated sets fresh bits and gets its own pass, so it is not lost.
    	long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean queryIsEmpty = false;
        java.lang.String manualButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryField = null;
        UpdateCustomerAddressViewModel viewModel = this.viewModel;
        java.lang.String queryFieldGet = null;

        // Any of the three bits causes the query to be re-read; for example, after setVariable the
        // copy is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            
            
                if (viewModel != null) {
                    viewModelQueryField = viewModel.getQueryField();
                }
            // Registers the current query field as local id 0 so its changes reach onFieldChange;
            // passing null when there is no model drops any earlier registration.
            updateRegistration(0, viewModelQueryField);


                if (viewModelQueryField != null) {
                    queryFieldGet = (java.lang.String) viewModelQueryField.get();
                }


                // A null query leaves queryIsEmpty false, so it gets the same title text as a
                // non-empty query.
                if (queryFieldGet != null) {
                    queryIsEmpty = queryFieldGet.isEmpty();
                }
            // 0x10 records the empty-query branch and 0x8 the non-empty one, in the local copy
            // only.
            if((dirtyFlags & 0x7L) != 0) {
                if(queryIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Worked cases: a query of "" gives the non-UK address string, while "SW1" or a
                // null query gives the type-manually button string.
                manualButtonText = this.titleView.getResources().getString(queryIsEmpty
                        ? R.string.update_address_manually_non_uk_address
                        : R.string.update_address_auto_type_manually_button_text);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title shows the chosen text, and the input is overwritten with the model's
            // query, which may be null.
            TextViewBindingAdapter.setText(this.titleView, manualButtonText);
            TextViewBindingAdapter.setText(this.searchInput, queryFieldGet);
        }
        // The watcher is installed only on a full rebind (0x4), so setVariable (0x2) or a query
        // change (0x1) alone does not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change callback is set; it runs searchListener on each edit, and
            // searchListener writes the text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any bit is set until executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false and leaves the model as it was.
        if (7 == variableId) {
            viewModel = (UpdateCustomerAddressViewModel) variable;
            synchronized (this) {
                // Bit 0x2 limits the next pass to reloading the query and title, without
                // reinstalling the text watcher.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local id 0 is the query field registered in executeBindings; any other id reports no
            // change.
            return onChangeViewModelQueryField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQueryField(androidx.databinding.ObservableField<java.lang.String> viewModelQueryField, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them, because 0x4 alone already covers every step
            // in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
