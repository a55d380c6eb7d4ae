/*
 * Binds the layout named in inflate, a LinearLayout root holding one RecyclerView exposed as
 * rvDradaLioSection. inflate builds the tree and hands it to bind, which throws if that
 * RecyclerView cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_statement_history_section.xml.
 */
public final class FragmentDradaLioSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDradaLioSection;

    private FragmentDradaLioSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDradaLioSection) {
        this.rootView = rootView;
        this.rvDradaLioSection = rvDradaLioSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDradaLioSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDradaLioSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back rather than the parent; the optional
        // attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_statement_history_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDradaLioSectionBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labelled block has a single way out, and the error then always names
        // rvDradaLioSection.
        missingId: {
            id = R.id.rvDradaLioSection;
            RecyclerView rvDradaLioSection = ViewBindings.findChildViewById(rootView, id);
            if (rvDradaLioSection == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast.
            return new FragmentDradaLioSectionBinding((LinearLayout) rootView, rvDradaLioSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
