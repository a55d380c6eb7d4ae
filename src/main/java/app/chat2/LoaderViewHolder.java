/*
 * Binds a looping Lottie loading animation into a chat row and gives the row a spoken "loading"
 * description for accessibility.
 */
package app.chat2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import jaja.asda.co.uk.R;

public final class LoaderViewHolder extends ChatMessageViewHolder {
    public final LottieAnimationView loader;

    public LoaderViewHolder(View view) {
        super(view);
        // Stays null if the layout has no view with this id, which is why bind checks it before
        // each use.
        this.loader = (LottieAnimationView) view.findViewById(R.id.lvLoader);
    }

    @Override // app.chat2.ChatMessageViewHolder
    public final void bind(ChatViewPayload chatViewPayload) {
        super.bind(chatViewPayload);
        LottieAnimationView lottieAnimationView = this.loader;
        if (lottieAnimationView != null) {
            // A repeat count of -1 is Lottie's infinite setting, so the animation loops until the
            // view stops it.
            lottieAnimationView.setRepeatCount(-1);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        View view = this.itemView;
        // Set on the whole row so a screen reader announces loading even though the animation has
        // no text.
        view.setContentDescription(view.getResources().getString(R.string.accessibility_loading));
    }
}
