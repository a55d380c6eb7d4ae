/*
 * Holds a repayment banner's views: the root and content ConstraintLayouts, a constraint Group,
 * the RepaymentBannerView, a title text and a currency amount text. Only the constructor assigns
 * these final fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import jaja.co.uk.presentation.common.widgets.CurrencyTextView;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.RepaymentBannerView;

public final class RepaymentBannerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    /**
     * As a ConstraintLayout Group, any visibility set on it applies to every view it references.
     */
    public final Group group;

    public final RepaymentBannerView repaymentBanner;

    public final NoPaddingTextView titleText;

    public final CurrencyTextView amountText;

    public RepaymentBannerBinding(ConstraintLayout root, ConstraintLayout contentLayout, Group group,
            RepaymentBannerView repaymentBanner, NoPaddingTextView titleText, CurrencyTextView amountText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.group = group;
        this.repaymentBanner = repaymentBanner;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
