/*
 * Base data binding for a credit card details row, holding its icon, container, action button,
 * title, divider and subtitle views plus the bound card and enabled flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.domain.entity.CreditCard;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton;

public abstract class CreditCardDetailsBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final GeneralSmallButton actionButton;
    public final LinearLayout container;
    /**
     * Bound variables; Java leaves them null until a setter assigns them, so layout expressions
     * see null before binding.
     */
    public CreditCard mCard;
    public Boolean mEnabled;
    public final View divider;
    public final ImageView icon;
    public final NoPaddingTextView subtitleText;
    public final NoPaddingTextView titleText;

    public CreditCardDetailsBinding(Object _bindingComponent, View _root, ImageView icon2, LinearLayout container2, GeneralSmallButton actionButton2, NoPaddingTextView titleText2, View divider2, NoPaddingTextView subtitleText2) {
        // The zero tells the data binding base there are no observable local fields to watch.
        super(_bindingComponent, _root, 0);
        this.icon = icon2;
        this.container = container2;
        this.actionButton = actionButton2;
        this.titleText = titleText2;
        this.divider = divider2;
        this.subtitleText = subtitleText2;
    }
}
