/*
 * View binding for a ConstraintLayout root holding an avatar image and five text views for
 * balance, brand label, credit limit, initials and user name. bind looks up all six children and
 * returns a binding only when every one is found; otherwise it throws, naming the first view that
 * is absent.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
    public final CircleImageView avatar;
    public final NoPaddingTextView balanceText;
    public final NoPaddingTextView brandLabel;
    public final NoPaddingTextView creditLimitText;
    public final NoPaddingTextView userInitialsText;
    public final NoPaddingTextView userNameText;
    public final ConstraintLayout root;

    public UserInfoBinding(ConstraintLayout root, CircleImageView avatar, NoPaddingTextView balanceText, NoPaddingTextView brandLabel, NoPaddingTextView creditLimitText, NoPaddingTextView userInitialsText, NoPaddingTextView userNameText) {
        this.root = root;
        this.avatar = avatar;
        this.balanceText = balanceText;
        this.brandLabel = brandLabel;
        this.creditLimitText = creditLimitText;
        this.userInitialsText = userInitialsText;
        this.userNameText = userNameText;
    }

    /**
     * Lookups run in a fixed order, starting with the avatar. Each nested check runs only when the
     * previous lookup succeeded, so the search stops at the first missing view.
     */
    public static UserInfoBinding bind(View root) {
        // id is updated before every lookup, so when one fails it still holds that view's id for
        // the exception message. For example, a missing tvCreditLimit leaves id at
        // R.id.tvCreditLimit after three successful lookups.
        int id = R.id.ivUserAvatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, R.id.ivUserAvatar);
        if (avatar != null) {
            id = R.id.tvBalance;
            NoPaddingTextView balanceText = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvBalance);
            if (balanceText != null) {
                id = R.id.tvBrandLabel;
                NoPaddingTextView brandLabel = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvBrandLabel);
                if (brandLabel != null) {
                    id = R.id.tvCreditLimit;
                    NoPaddingTextView creditLimitText = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvCreditLimit);
                    if (creditLimitText != null) {
                        id = R.id.tvUserAvatar;
                        NoPaddingTextView userInitialsText = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvUserAvatar);
                        if (userInitialsText != null) {
                            id = R.id.tvUserName;
                            NoPaddingTextView userNameText = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvUserName);
                            if (userNameText != null) {
                                // The root must itself be a ConstraintLayout; any other root type
                                // makes this cast throw ClassCastException.
                                return new UserInfoBinding((ConstraintLayout) root, avatar, balanceText, brandLabel, creditLimitText, userInitialsText, userNameText);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the stored id into its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() { return this.root; }
}
