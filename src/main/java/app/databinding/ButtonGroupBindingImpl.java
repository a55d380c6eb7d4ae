/*
 * Fills ButtonGroupBinding2's fields from an inflated layout and keeps the usual dirty-flag
 * bookkeeping, but binds no model values to any view. The constructor maps the views, marks a full
 * rebind and requests it. executeBindings then only clears the flags, so hasPendingBindings
 * reports false after that pass until invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import quameTec.GoGreenViewModel;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;

public final class ButtonGroupBindingImpl extends ButtonGroupBinding2  {

    
    /**
     * Places six layout ids in slots 1 to 6 of a 7-slot array; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    static {
    	viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvGoGreen, 1);
        viewIdMap.put(R.id.tvAgreement, 2);
        viewIdMap.put(R.id.tvUserEmail, 3);
        viewIdMap.put(R.id.tvUpdatePersonalDetails, 4);
        viewIdMap.put(R.id.tvPersonalDetails, 5);
        viewIdMap.put(R.id.btnGeneralAction, 6);
    }
    
    
    
    public long dirtyFlags = -1;
    public ButtonGroupBindingImpl(View _root, androidx.databinding.DataBindingComponent _bindingComponent) {
    	this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
    }
    private  ButtonGroupBindingImpl(View _root, androidx.databinding.DataBindingComponent _bindingComponent, Object[] bindings) {
    	// Slots 6, 5 and 3 become the button group, the link button and the text view passed to
    	// the base constructor.
    	super(_bindingComponent, _root, 
            
    		(GeneralButtonGroupView) bindings[6],
    		 (GeneralLinkButton) bindings[5],
    		 (NoPaddingTextView) bindings[3]);
        
        ((LinearLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the only bit this class sets, both here and in invalidateAll.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass just marks all work as done.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The view model is type-checked but not bound to any view.
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 returns true after a cast, so a value of the wrong type throws ClassCastException;
        // other ids return false.
        if (7 == variableId) {
            GoGreenViewModel viewModel = (GoGreenViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
