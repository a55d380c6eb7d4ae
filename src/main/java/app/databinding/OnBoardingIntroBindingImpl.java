/*
 * Shows one IntroAdapter.IntroModel in the onboarding intro views. setVariable stores the model
 * and sets bit 0x1, while the view-mapping constructor and invalidateAll set bit 0x2. Either bit
 * makes executeBindings copy the model's image, title and description into the views, or clear
 * them when the model is null. No fields are observed, so later changes inside the model appear
 * only after setVariable or invalidateAll runs again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class OnBoardingIntroBindingImpl extends OnBoardingIntroBinding  {

    
    public static final SparseIntArray viewIdMap;
    static {
    	viewIdMap = new SparseIntArray();
        // Only vDivider is looked up by id, into slot 4 of a 5-slot array; slots 0 to 3 are the
        // root, image, description and title passed to the constructor.
        viewIdMap.put(R.id.vDivider, 4);
    }
    
    
    
    /**
     * Defaults to 0, so an instance made with the public view constructor has no pending work and
     * binds nothing until setVariable or invalidateAll is called.
     */
    public long dirtyFlags;
    public OnBoardingIntroBindingImpl(Object _bindingComponent, View _root, ImageView imageView, ConstraintLayout rootLayout, TextView titleView, NoPaddingTextView descriptionView) {
    	super(_bindingComponent, _root, imageView, rootLayout, titleView, descriptionView);
    }

    public OnBoardingIntroBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private OnBoardingIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (NoPaddingTextView) bindings[2]);
        // Set to all ones and then narrowed to 0x2 below, leaving only the full-rebind bit
        // pending.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    
    @Override
    public final void executeBindings() {
    	// Copies and clears under the lock, so a setVariable during this pass leaves its bit for
    	// the next pass.
    	long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        java.lang.String title = null;
        android.graphics.drawable.Drawable image = null;
        jaja.co.uk.presentation.screens.onBoarding.intro.IntroAdapter.IntroModel viewModel = this.viewModel;
        java.lang.String subtitle = null;

        // Mask 0x3 covers both bits: a new model (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            
            
                if (viewModel != null) {
                    title = viewModel.getTitle();
                    image = viewModel.getImage();
                    subtitle = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setImageDrawable(image);
            // The model's description goes to titleView and its title to descriptionView.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            TextViewBindingAdapter.setText(this.descriptionView, title);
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

    // Any variable id is accepted and treated as the view model.
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The cast throws ClassCastException for any object that is not an IntroModel; null is
        // accepted and clears the views on the next pass.
        viewModel = (jaja.co.uk.presentation.screens.onBoarding.intro.IntroAdapter.IntroModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 5 whatever variableId was passed.
        notifyPropertyChanged(5);
        super.requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so a full invalidation re-reads every model value.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
