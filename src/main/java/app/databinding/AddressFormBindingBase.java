/*
 * Declares the views of an address form as public final fields and holds the SearchViewModel they
 * show. The form has seven text inputs, six text-input layouts for error display and one primary
 * button; emailInput has no layout field of its own. The constructor only stores the views it is
 * given. AddressFormBindingImpl finds these views in the inflated layout, observes the view model
 * and moves text in both directions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import app.search2.SearchViewModel;

public abstract class AddressFormBindingBase extends ViewDataBinding {
  public final GeneralButtonGroupView primaryButton;

  public final TextInputEditTextWithUserInteraction addressLine1Input;

  public final TextInputEditTextWithUserInteraction addressLine2Input;

  public final TextInputEditTextWithUserInteraction townInput;

  public final TextInputEditTextWithUserInteraction countyInput;

  public final TextInputEditTextWithUserInteraction postcodeInput;

  public final TextInputEditTextWithUserInteraction phoneInput;

  public final TextInputEditTextWithUserInteraction emailInput;

  /**
   * Returns the same object as townInput; no separate field backs it.
   */
  public final TextInputEditTextWithUserInteraction getEdFlatNumber() {
    return townInput;
  }

  public final PaddingTextInputLayout addressLine1Layout;

  public final PaddingTextInputLayout addressLine2Layout;

  public final PaddingTextInputLayout townLayout;

  public final PaddingTextInputLayout countyLayout;

  public final PaddingTextInputLayout postcodeLayout;

  public final PaddingTextInputLayout phoneLayout;

  /**
   * The subclass reads this on each executeBindings pass and in its text watchers. When it is
   * null, every bound input is left empty.
   */
  public SearchViewModel mViewModel;

  public AddressFormBindingBase(Object _bindingComponent, View _root,
      GeneralButtonGroupView primaryButton, TextInputEditTextWithUserInteraction addressLine1Input,
      TextInputEditTextWithUserInteraction addressLine2Input,
      TextInputEditTextWithUserInteraction townInput,
      TextInputEditTextWithUserInteraction countyInput,
      TextInputEditTextWithUserInteraction postcodeInput,
      TextInputEditTextWithUserInteraction phoneInput,
      TextInputEditTextWithUserInteraction emailInput, PaddingTextInputLayout addressLine1Layout,
      PaddingTextInputLayout addressLine2Layout, PaddingTextInputLayout townLayout,
      PaddingTextInputLayout countyLayout, PaddingTextInputLayout postcodeLayout,
      PaddingTextInputLayout phoneLayout) {
    // The last argument, 12, is the number of observable slots. AddressFormBindingImpl registers
    // view-model fields at indices 0 to 11, so adding a registered field means raising this count.
    super(_bindingComponent, _root, 12);
    this.primaryButton = primaryButton;
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.townInput = townInput;
    this.countyInput = countyInput;
    this.postcodeInput = postcodeInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2Layout = addressLine2Layout;
    this.townLayout = townLayout;
    this.countyLayout = countyLayout;
    this.postcodeLayout = postcodeLayout;
    this.phoneLayout = phoneLayout;
  }
}
