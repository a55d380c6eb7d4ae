/*
 * Binds the "more" screen layout: a LinearLayout root with account name, avatar, title, phone and
 * version views, an avatar-change button and seven ConstraintLayout rows. The only inflate
 * overload takes a parent and an attach flag and passes the tree to bind. bind looks up thirteen
 * children one at a time, each lookup nested inside the success of the one before. Only when all
 * thirteen are found is the binding constructed; the first miss drops out of every nested block to
 * a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_more.xml.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, unlike the child views, which are public final
     * fields.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvMyAccountName;

    @NonNull
    public final android.widget.ImageView ivMyAccountAvatar;

    @NonNull
    public final android.widget.TextView tvUserTitle;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.widget.TextView tvVersionName;

    /**
     * The ConstraintLayout fields from here on are held as plain references; the binding attaches
     * no behaviour to them, leaving click handling to its users.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLegal;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNotifPrefs;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFaq;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHelp;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPersonalDetails;

    @NonNull
    public final android.widget.ImageButton ibChangeAvatar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAppSecurity;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogout;

    /**
     * Private, so bind is the only path that produces an instance, and bind passes each argument
     * only after its lookup came back non-null.
     */
    private FragmentMoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvMyAccountName, @NonNull android.widget.ImageView ivMyAccountAvatar, @NonNull android.widget.TextView tvUserTitle, @NonNull android.widget.TextView tvPhone, @NonNull android.widget.TextView tvVersionName, @NonNull androidx.constraintlayout.widget.ConstraintLayout clLegal, @NonNull androidx.constraintlayout.widget.ConstraintLayout clNotifPrefs, @NonNull androidx.constraintlayout.widget.ConstraintLayout clFaq, @NonNull androidx.constraintlayout.widget.ConstraintLayout clHelp, @NonNull androidx.constraintlayout.widget.ConstraintLayout clPersonalDetails, @NonNull android.widget.ImageButton ibChangeAvatar, @NonNull androidx.constraintlayout.widget.ConstraintLayout clAppSecurity, @NonNull androidx.constraintlayout.widget.ConstraintLayout clLogout) {
        this.rootView = rootView;
        this.tvMyAccountName = tvMyAccountName;
        this.ivMyAccountAvatar = ivMyAccountAvatar;
        this.tvUserTitle = tvUserTitle;
        this.tvPhone = tvPhone;
        this.tvVersionName = tvVersionName;
        this.clLegal = clLegal;
        this.clNotifPrefs = clNotifPrefs;
        this.clFaq = clFaq;
        this.clHelp = clHelp;
        this.clPersonalDetails = clPersonalDetails;
        this.ibChangeAvatar = ibChangeAvatar;
        this.clAppSecurity = clAppSecurity;
        this.clLogout = clLogout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parentless overload exists here, so callers without a container pass null and false;
     * passing true with a null parent throws a NullPointerException.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater take layout parameters from it;
        // attachment, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Declared outside the nesting so the throw at the end can read whichever id was tried
        // last.
        int id;
        // Lookups run in a fixed order, and each runs only if every earlier one succeeded. If,
        // say, clFaq is missing, id is left at R.id.clFaq and clHelp through clLogout are never
        // searched.
        id = R.id.tvMyAccountName;
        android.widget.TextView tvMyAccountName = ViewBindings.findChildViewById(rootView, id);
        if (tvMyAccountName != null) {
            id = R.id.ivMyAccountAvatar;
            android.widget.ImageView ivMyAccountAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMyAccountAvatar != null) {
                id = R.id.tvUserTitle;
                android.widget.TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvUserTitle != null) {
                    id = R.id.tvPhone;
                    android.widget.TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                    if (tvPhone != null) {
                        id = R.id.tvVersionName;
                        android.widget.TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
                        if (tvVersionName != null) {
                            id = R.id.clLegal;
                            androidx.constraintlayout.widget.ConstraintLayout clLegal = ViewBindings.findChildViewById(rootView, id);
                            if (clLegal != null) {
                                id = R.id.clNotifPrefs;
                                androidx.constraintlayout.widget.ConstraintLayout clNotifPrefs = ViewBindings.findChildViewById(rootView, id);
                                if (clNotifPrefs != null) {
                                    id = R.id.clFaq;
                                    androidx.constraintlayout.widget.ConstraintLayout clFaq = ViewBindings.findChildViewById(rootView, id);
                                    if (clFaq != null) {
                                        id = R.id.clHelp;
                                        androidx.constraintlayout.widget.ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
                                        if (clHelp != null) {
                                            id = R.id.clPersonalDetails;
                                            androidx.constraintlayout.widget.ConstraintLayout clPersonalDetails = ViewBindings.findChildViewById(rootView, id);
                                            if (clPersonalDetails != null) {
                                                id = R.id.ibChangeAvatar;
                                                android.widget.ImageButton ibChangeAvatar = ViewBindings.findChildViewById(rootView, id);
                                                if (ibChangeAvatar != null) {
                                                    id = R.id.clAppSecurity;
                                                    androidx.constraintlayout.widget.ConstraintLayout clAppSecurity = ViewBindings.findChildViewById(rootView, id);
                                                    if (clAppSecurity != null) {
                                                        id = R.id.clLogout;
                                                        androidx.constraintlayout.widget.ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
                                                        if (clLogout != null) {
                                                            // The innermost point, reached only with all
                                                            // thirteen views non-null; the cast assumes the root
                                                            // is a LinearLayout.
                                                            return new FragmentMoreBinding((android.widget.LinearLayout) rootView, tvMyAccountName, ivMyAccountAvatar, tvUserTitle, tvPhone, tvVersionName, clLegal, clNotifPrefs, clFaq, clHelp, clPersonalDetails, ibChangeAvatar, clAppSecurity, clLogout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls out through the closing braces to here, since no branch has an
        // else. The exception's message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

