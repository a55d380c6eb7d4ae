/*
 * Holds the personal details screen's views as public final fields on top of the HeaderBinding3
 * base. The constructor hands all thirteen views, together with the binding component and root, to
 * the base constructor. It then keeps eight of them in its own fields, while the five
 * NoPaddingTextViews go only to the base. The class is abstract, so instances come from concrete
 * subclasses.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.HeaderBinding3;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

/**
 * Data binding of layout/fragment_personal_details.xml: the views of the header binding under the
 * ids the layout gives them.
 */
public abstract class FragmentPersonalDetailsBinding extends HeaderBinding3 {
    public final GeneralSmallButton btnUpdateEmail;

    public final ConstraintLayout clAddress;

    public final ConstraintLayout clEmail;

    public final ConstraintLayout clPhoneNumber;

    public final ConstraintLayout clUpdateEmail;

    public final HeaderView hvAddressHeader;

    public final AppCompatImageView ivEmailArrow;

    public final AppCompatImageView ivPhoneArrow;

    public FragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
            GeneralSmallButton btnUpdateEmail, ConstraintLayout clAddress, ConstraintLayout clEmail,
            ConstraintLayout clPhoneNumber, ConstraintLayout clUpdateEmail, HeaderView hvAddressHeader,
            AppCompatImageView ivEmailArrow, AppCompatImageView ivPhoneArrow,
            NoPaddingTextView tvCurrentAddress, NoPaddingTextView tvEmailAddress,
            NoPaddingTextView tvFirstName, NoPaddingTextView tvLastName,
            NoPaddingTextView tvPhoneNumber) {
        // The base constructor runs first, as Java requires, so the fields below are still unset
        // while it runs.
        super(_bindingComponent, _root, btnUpdateEmail, clAddress, clEmail, clPhoneNumber,
                clUpdateEmail, hvAddressHeader, ivEmailArrow, ivPhoneArrow, tvCurrentAddress,
                tvEmailAddress, tvFirstName, tvLastName, tvPhoneNumber);
        // Only the button, the containers, the header view and the arrow icons are stored here;
        // the text views are held only as constructor arguments passed to the base.
        this.btnUpdateEmail = btnUpdateEmail;
        this.clAddress = clAddress;
        this.clEmail = clEmail;
        this.clPhoneNumber = clPhoneNumber;
        this.clUpdateEmail = clUpdateEmail;
        this.hvAddressHeader = hvAddressHeader;
        this.ivEmailArrow = ivEmailArrow;
        this.ivPhoneArrow = ivPhoneArrow;
    }
}
