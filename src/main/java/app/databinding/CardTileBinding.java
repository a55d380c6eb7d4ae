package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class CardTileBinding implements ViewBinding {
    // 0: ConstraintLayout root, 1: LinearLayout root.
    public final int layoutType;
    public final ViewGroup container;
    public final View dividerView;
    public final View footerView;
    public final NoPaddingTextView titleText;

    /**
     * In the LinearLayout variant, the options button is held as dividerView and the description
     * layout as footerView.
     */
    public CardTileBinding(LinearLayout root, ImageButton optionsButton, LinearLayout descLayout, NoPaddingTextView description) {
        this.layoutType = 1;
        this.container = root;
        this.dividerView = optionsButton;
        this.footerView = descLayout;
        this.titleText = description;
    }

    /**
     * In the ConstraintLayout variant, the logo container is held as dividerView and the amount
     * text as footerView.
     */
    public CardTileBinding(ConstraintLayout root, ConstraintLayout logoContainer, NoPaddingTextView description, NoPaddingTextView amount) {
        this.layoutType = 0;
        this.container = root;
        this.dividerView = logoContainer;
        this.titleText = description;
        this.footerView = amount;
    }

    @Override
    public final View getRoot() {
        // Any layoutType other than 0 is cast as a LinearLayout root.
        switch (this.layoutType) {
            case 0: return (ConstraintLayout) this.container;
            default: return (LinearLayout) this.container;
        }
    }
}
