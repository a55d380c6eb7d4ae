/*
 * Holds the views of one onboarding intro page (image, root layout, title and description) along
 * with the IntroAdapter.IntroModel that supplies their content; OnBoardingIntroBindingImpl fills
 * the fields and pushes the model's values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroAdapter;

public abstract class OnBoardingIntroBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final NoPaddingTextView descriptionView;

    /**
     * Null until setVariable in OnBoardingIntroBindingImpl assigns it.
     */
    public IntroAdapter.IntroModel viewModel;

    public OnBoardingIntroBinding(Object _bindingComponent, View _root,
            ImageView imageView, ConstraintLayout rootLayout, TextView titleView,
            NoPaddingTextView descriptionView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
