/*
 * Declares the card activation screen's views and its CardActivationViewModel variable as public
 * fields. The constructor fills the views once from objects that ActivateCardBinding casts out of
 * its mapped array. All binding work happens in ActivateCardBinding; this class only stores the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import cardactivation.CardActivationViewModel;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;

public abstract class ActivateCardBaseBinding extends ViewDataBinding {

	public final GeneralButtonGroupView primaryButton;
	public final TextInputEditTextWithUserInteraction firstInput;
	public final TextInputEditTextWithUserInteraction secondInput;
	public final ScrollView scrollView;
	public final PaddingTextInputLayout inputLayout;
	public final IconTextInputLayout iconInputLayout;
	public final NoPaddingTextView subtitleText;
	public final NoPaddingTextView hintText;

	/**
	 * Returns firstInput itself, so this getter and that field give the same view.
	 */
	public final TextInputEditTextWithUserInteraction getEtCardExpiration() {
		return firstInput;
	}
	/**
	 * Set through ActivateCardBinding.setVariable and may be null; every read of it in the
	 * subclass checks for null first.
	 */
	public CardActivationViewModel viewModel;

	public ActivateCardBaseBinding(Object bindingComponent, View view,
			GeneralButtonGroupView primaryButton,
			TextInputEditTextWithUserInteraction firstInput, TextInputEditTextWithUserInteraction secondInput,
			ScrollView scrollView, PaddingTextInputLayout inputLayout, IconTextInputLayout iconInputLayout,
			NoPaddingTextView subtitleText, NoPaddingTextView hintText) {
		// 5 is the number of observable slots the subclass uses: it registers ids 0 to 4 in
		// executeBindings.
		super(bindingComponent, view, 5);
		this.primaryButton = primaryButton;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.scrollView = scrollView;
		this.inputLayout = inputLayout;
		this.iconInputLayout = iconInputLayout;
		this.subtitleText = subtitleText;
		this.hintText = hintText;
	}
}
