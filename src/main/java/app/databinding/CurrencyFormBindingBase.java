/*
 * Declares the views of a form with a currency amount input, two further text inputs, three
 * text-input layouts, a primary button and a link button. It also holds a
 * BalanceTransferAddValueViewModel for these views. The constructor only stores what it is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.balance.BalanceTransferAddValueViewModel;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;
import jaja.co.uk.presentation.common.widgets.input.CurrencyTextInputEditText;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;

public abstract class CurrencyFormBindingBase extends ViewDataBinding {
  public final GeneralButtonGroupView primaryButton;

  public final GeneralLinkButton btnRemoveCard;

  public final CurrencyTextInputEditText amountInput;

  public final TextInputEditTextWithUserInteraction etCardHolder;

  public final TextInputEditTextWithUserInteraction etCardNumber;

  public final PaddingTextInputLayout firstLayout;

  public final PaddingTextInputLayout secondLayout;

  public final PaddingTextInputLayout thirdLayout;

  public BalanceTransferAddValueViewModel mViewModel;

  /**
   * Parameter names differ from the fields they fill: linkButton goes to btnRemoveCard, nameInput
   * to etCardHolder and referenceInput to etCardNumber.
   */
  public CurrencyFormBindingBase(Object _bindingComponent, View _root,
      GeneralButtonGroupView primaryButton, GeneralLinkButton linkButton,
      CurrencyTextInputEditText amountInput, TextInputEditTextWithUserInteraction nameInput,
      TextInputEditTextWithUserInteraction referenceInput, PaddingTextInputLayout firstLayout,
      PaddingTextInputLayout secondLayout, PaddingTextInputLayout thirdLayout) {
    // Reserves three observable slots, so a subclass can register up to three view-model fields
    // for change tracking.
    super(_bindingComponent, _root, 3);
    this.primaryButton = primaryButton;
    this.btnRemoveCard = linkButton;
    this.amountInput = amountInput;
    this.etCardHolder = nameInput;
    this.etCardNumber = referenceInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }
}
