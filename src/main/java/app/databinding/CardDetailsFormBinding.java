/*
 * Abstract data-binding base for a card details form: it holds the CardholderFormViewModel
 * variable and the form's views, namely a button group, three TextInputEditTextWithUserInteraction
 * inputs for cardholder, card number and balance, their scroll container and their three input
 * layouts. A concrete binding supplies the views once through the constructor, after which the
 * view fields stay fixed while viewModel stays assignable.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.form.CardholderFormViewModel;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;

public abstract class CardDetailsFormBinding extends ViewDataBinding {
	public CardholderFormViewModel viewModel;

	public final GeneralButtonGroupView buttonGroup;

	public final TextInputEditTextWithUserInteraction cardHolderInput;

	public final TextInputEditTextWithUserInteraction cardNumberInput;

	public final TextInputEditTextWithUserInteraction balanceInput;

	public final NestedScrollView inputsScroll;

	public final PaddingTextInputLayout cardHolderLayout;

	public final IconTextInputLayout cardNumberLayout;

	public final PaddingTextInputLayout balanceLayout;

	/**
	 * Returns the same view as cardNumberInput, through a getter.
	 */
	public final TextInputEditTextWithUserInteraction getEtCardNumber() {
		return cardNumberInput;
	}

	public CardDetailsFormBinding(Object _bindingComponent, View _root,
			GeneralButtonGroupView buttonGroup, TextInputEditTextWithUserInteraction cardHolderInput,
			TextInputEditTextWithUserInteraction cardNumberInput,
			TextInputEditTextWithUserInteraction balanceInput, NestedScrollView inputsScroll,
			PaddingTextInputLayout cardHolderLayout, IconTextInputLayout cardNumberLayout,
			PaddingTextInputLayout balanceLayout) {
		// 7 is the number of observable local fields that the ViewDataBinding base tracks for this
		// binding.
		super(_bindingComponent, _root, 7);
		this.buttonGroup = buttonGroup;
		this.cardHolderInput = cardHolderInput;
		this.cardNumberInput = cardNumberInput;
		this.balanceInput = balanceInput;
		this.inputsScroll = inputsScroll;
		this.cardHolderLayout = cardHolderLayout;
		this.cardNumberLayout = cardNumberLayout;
		this.balanceLayout = balanceLayout;
	}
}
