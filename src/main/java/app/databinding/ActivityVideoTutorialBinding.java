/*
 * Holds typed references to the close image and the video player in the activity_video_tutorial
 * layout, so callers skip repeated view lookups. inflate builds the view tree and hands its root
 * to bind. bind checks each required child and either wraps them in a new instance or throws a
 * NullPointerException naming the first child that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/activity_video_tutorial.xml.
 */
public final class ActivityVideoTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final VideoView videoView;

    private ActivityVideoTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params without adding
        // the view. The add happens below only when asked for, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and a break leaves id holding the lookup that failed. For
        // example, if ivClose is found but videoView is absent, id ends as R.id.videoView and the
        // message names that view.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;
            return new ActivityVideoTutorialBinding((LinearLayout) rootView, ivClose, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
