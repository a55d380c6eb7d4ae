/*
 * Base binding for a settings screen, holding four row layouts, title, subtitle and value text
 * views, a switch and a header view, with a nullable AppSecurityViewModel slot. The constructor
 * stores the views as given and registers no observable fields with ViewDataBinding, so a subclass
 * gets no change callbacks through local field ids.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.security.settings.AppSecurityViewModel;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rowOne;
    @NonNull
    public final ConstraintLayout rowTwo;
    @NonNull
    public final ConstraintLayout rowThree;
    @NonNull
    public final ConstraintLayout rowFour;
    @NonNull
    public final NoPaddingTextView titleText;
    @NonNull
    public final SwitchCompat switchControl;
    @NonNull
    public final NoPaddingTextView subtitleText;
    @NonNull
    public final NoPaddingTextView valueText;
    @NonNull
    public final HeaderView headerView;

    /**
     * The constructor leaves this null and this class never reads it; SecuritySettingsBinding
     * assigns it through setVariable.
     */
    @Nullable
    public AppSecurityViewModel viewModel;

    public AbstractSettingsBinding(@Nullable final Object bindingComponent,
                                   @NonNull final View root,
                                   @NonNull final ConstraintLayout rowOne,
                                   @NonNull final ConstraintLayout rowTwo,
                                   @NonNull final ConstraintLayout rowThree,
                                   @NonNull final ConstraintLayout rowFour,
                                   @NonNull final NoPaddingTextView titleText,
                                   @NonNull final SwitchCompat switchControl,
                                   @NonNull final NoPaddingTextView subtitleText,
                                   @NonNull final NoPaddingTextView valueText,
                                   @NonNull final HeaderView headerView) {
        // Zero observable local fields: no LiveData or observable can be registered by id. This
        // matches SecuritySettingsBinding, whose onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.titleText = titleText;
        this.switchControl = switchControl;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.headerView = headerView;
    }
}
