/*
 * Holds the declaration screen's button group, checkbox, inner ConstraintLayout and description
 * text together with the root ConstraintLayout. It has no inflate or bind method, so instances
 * come only from the public constructor. The fields carry @NonNull, so callers are expected to
 * pass non-null views.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_add_cardholder_declaration.xml; its bind() is
 * jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.ViewBindingFactory.
 */
public final class DeclarationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final GeneralCheckbox cbDeclaration;

    @NonNull
    public final ConstraintLayout clDeclaration;

    @NonNull
    public final NoPaddingTextView tvDescription;

    /**
     * Stores the references exactly as given, with no lookup and no null checks.
     */
    public DeclarationBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull GeneralCheckbox cbDeclaration, @NonNull ConstraintLayout clDeclaration, @NonNull NoPaddingTextView tvDescription) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.cbDeclaration = cbDeclaration;
        this.clDeclaration = clDeclaration;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
