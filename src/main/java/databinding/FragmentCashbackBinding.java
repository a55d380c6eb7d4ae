/*
 * Gives typed access to the cashback screen: three ConstraintLayout sections and an included
 * balance layout under a LinearLayout root. inflate builds the tree from fragment_cashback and
 * calls bind, which looks up the four children in a fixed order, wraps the balance layout in
 * LayoutCashbackBalanceBinding and throws naming the first missing id; only a fully found set
 * yields a binding.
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
 * View binding of layout/fragment_cashback.xml.
 */
public final class FragmentCashbackBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCashbackHistory;

    /**
     * Held as a nested binding, so the balance layout's own views are reached through this field
     * rather than looked up again.
     */
    @NonNull
    public final LayoutCashbackBalanceBinding clCashbackBalance;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTerms;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCashbackFaq;

    private FragmentCashbackBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clCashbackHistory, @NonNull LayoutCashbackBalanceBinding clCashbackBalance, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTerms, @NonNull androidx.constraintlayout.widget.ConstraintLayout clCashbackFaq) {
        this.rootView = rootView;
        this.clCashbackHistory = clCashbackHistory;
        this.clCashbackBalance = clCashbackBalance;
        this.clTerms = clTerms;
        this.clCashbackFaq = clCashbackFaq;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent, if given, only supplies layout params, and
        // attaching is left to the check that follows.
        View root = inflater.inflate(R.layout.fragment_cashback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackBinding bind(@NonNull View rootView) {
        int id;
        // Order is clCashbackHistory, clCashbackBalance, clTerms, clCashbackFaq; for example, with
        // the first two present and clTerms absent, id still holds R.id.clTerms at the break and
        // the message names it.
        missingId: {
            id = R.id.clCashbackHistory;
            androidx.constraintlayout.widget.ConstraintLayout clCashbackHistory = ViewBindings.findChildViewById(rootView, id);
            if (clCashbackHistory == null) {
                break missingId;
            }

            id = R.id.clCashbackBalance;
            View clCashbackBalance_ = ViewBindings.findChildViewById(rootView, id);
            if (clCashbackBalance_ == null) {
                break missingId;
            }
            // Runs only after the included root is found, so LayoutCashbackBalanceBinding.bind is
            // never handed null.
            LayoutCashbackBalanceBinding clCashbackBalance = LayoutCashbackBalanceBinding.bind(clCashbackBalance_);

            id = R.id.clTerms;
            androidx.constraintlayout.widget.ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
            if (clTerms == null) {
                break missingId;
            }

            id = R.id.clCashbackFaq;
            androidx.constraintlayout.widget.ConstraintLayout clCashbackFaq = ViewBindings.findChildViewById(rootView, id);
            if (clCashbackFaq == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentCashbackBinding((android.widget.LinearLayout) rootView, clCashbackHistory, clCashbackBalance, clTerms, clCashbackFaq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
