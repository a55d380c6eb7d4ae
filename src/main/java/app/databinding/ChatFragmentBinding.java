/*
 * Gives typed access to the chat layout's root ConstraintLayout, its RecyclerView and its
 * FrameLayout. inflate creates the tree and passes the root to bind. bind resolves the two
 * children and reuses the root itself as chatFragmentContainer, or throws naming whichever id was
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;

/**
 * View binding of chat_fragment: the message list above the action panel.
 */
public final class ChatFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout chatFragmentContainer;

    @NonNull
    public final FrameLayout flChatAction;

    @NonNull
    public final RecyclerView rvChat;

    private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatFragmentContainer, @NonNull FrameLayout flChatAction,
            @NonNull RecyclerView rvChat) {
        this.rootView = rootView;
        this.chatFragmentContainer = chatFragmentContainer;
        this.flChatAction = flChatAction;
        this.rvChat = rvChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that addView below controls attachment; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.flChatAction;
        // Unlike the other bind methods here, this uses the root's own findViewById. That call
        // searches the whole subtree and also matches the root itself.
        FrameLayout flChatAction = rootView.findViewById(id);
        if (flChatAction != null) {
            id = R.id.rvChat;
            RecyclerView rvChat = rootView.findViewById(id);
            if (rvChat != null) {
                ConstraintLayout chatFragmentContainer = (ConstraintLayout) rootView;
                return new ChatFragmentBinding((ConstraintLayout) rootView, chatFragmentContainer,
                        flChatAction, rvChat);
            }
        }
        // Reached when either lookup returns null, with id still holding the one that failed. For
        // example, if flChatAction is found but rvChat is absent, id is R.id.rvChat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
