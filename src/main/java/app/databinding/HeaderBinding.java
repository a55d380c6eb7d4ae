/*
 * Abstract data binding whose only view field is the header, and which passes no observable field
 * slots to ViewDataBinding; INITIAL_VALUE is a constant 0 set in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public abstract class HeaderBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final HeaderView header;

    static {
        INITIAL_VALUE = 0;
    }
    
    public HeaderBinding(Object dataBindingComponent, View root, HeaderView header) {
        super(dataBindingComponent, root, 0);
        this.header = header;
    }
}
