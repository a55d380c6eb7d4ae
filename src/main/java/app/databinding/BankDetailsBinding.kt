/*
 * Binds a bank-details form (sort code, account number, recipient name, a confirm checkbox and a
 * primary button) to a BankDetailsViewModel in both directions. A Long bitmask records pending
 * work: bits 1 to 128 for the eight observed fields, 256 for a new view model and 512 for a full
 * invalidate. executeBindings takes and clears the mask under a lock, then updates only the views
 * whose mask overlaps it. Observable callbacks set bits through onFieldChange, while four inverse
 * listeners copy user edits back into the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding

import validator.CardItem
import directdebit.update.BankDetailsViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.view.ViewStyles
import app.ui.refresh.CheckboxClickListener

class BankDetailsBinding private constructor(
  component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : AbstractFormBinding(
  component, view,
  bindings[7] as GeneralButtonGroupView,
  bindings[8] as GeneralCheckbox,
  bindings[14] as LinearLayout,
  bindings[6] as TextInputEditTextWithUserInteraction,
  bindings[4] as TextInputEditTextWithUserInteraction,
  bindings[2] as TextInputEditTextWithUserInteraction,
  bindings[5] as PaddingTextInputLayout,
  bindings[3] as PaddingTextInputLayout,
  bindings[1] as PaddingTextInputLayout,
) {
  /**
   * Pending-change bitmask, only touched inside synchronized(this); it starts as -1 (all bits set)
   * but init replaces it with 512.
   */
  @JvmField
  var dirtyFlags: Long = -1

  /**
   * Clears the tags that mapBindings used to locate these views, then registers this binding on
   * the root under R.id.dataBinding.
   */
  init {
    buttonGroup.setTag(null)
    checkbox.setTag(null)
    firstInput.setTag(null)
    secondInput.setTag(null)
    thirdInput.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    firstInputLayout.setTag(null)
    secondInputLayout.setTag(null)
    thirdInputLayout.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // Seeds only the invalidate bit; since 512 is part of every mask in executeBindings, the first
    // pass reads all fields and attaches the listeners.
    synchronized(this) {
      dirtyFlags = 512
    }
    requestRebind()
  }

  /**
   * Callback for registration slot 0 (accountNumberError); only fieldId 0 marks bit 1 and returns
   * true, and any other id returns false so no rebind follows.
   */
  fun onChangeFieldZero(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1
      }
      return true
    }
    return false
  }

  /**
   * Slot 1 (recipientNameError) maps to bit 2.
   */
  fun onChangeFieldOne(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 2
      }
      return true
    }
    return false
  }

  /**
   * Slots 2 to 5 (accountNumber, confirmChecked, buttonEnabled, sortCodeError) map to bits 4, 8,
   * 16 and 32 in turn, whatever the function names suggest.
   */
  fun onChangeFieldThree(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 4
      }
      return true
    }
    return false
  }

  fun onChangeFieldFour(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 8
      }
      return true
    }
    return false
  }

  fun onChangeFieldFive(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 16
      }
      return true
    }
    return false
  }

  fun onChangeFieldSix(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 32
      }
      return true
    }
    return false
  }

  fun onChangeFieldSeven(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 64
      }
      return true
    }
    return false
  }

  /**
   * Dispatches by the slot index passed to updateRegistration: slot n sets bit 1 shl n, so slot 5
   * (sortCodeError) sets 32 and slot 7 (sortCode, handled inline) sets 128.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeFieldZero(fieldId)
      1 -> return onChangeFieldOne(fieldId)
      2 -> return onChangeFieldThree(fieldId)
      3 -> return onChangeFieldFour(fieldId)
      4 -> return onChangeFieldFive(fieldId)
      5 -> return onChangeFieldSix(fieldId)
      6 -> return onChangeFieldSeven(fieldId)
      7 -> {
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 128
          }
          return true
        }
        return false
      }
    }
    return false
  }

  override fun executeBindings() {
    // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being lost.
    val dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0
      flags
    }
    val viewModel = this.viewModel
    var accountNumberError: CardItem? = null
    var recipientNameError: CardItem? = null
    var accountNumber: String? = null
    var checkedValue = false
    var primaryEnabled = false
    var sortCodeError: CardItem? = null
    var recipientName: String? = null
    var sortCode: String? = null
    // 1023 covers all ten bits. Each inner mask is one field bit plus 256 and 512, for example 769
    // = 1 + 256 + 512, so accountNumberError is re-read when it fires, when the view model is
    // replaced, or after invalidateAll.
    if (dirtyFlags and 1023L != 0L) {
      if (dirtyFlags and 769L != 0L) {
        val observable = viewModel?.accountNumberError
        // Moves the slot 0 listener onto the current observable, or drops it when there is no view
        // model, so later changes arrive as localFieldId 0.
        updateRegistration(0, observable)
        // With a null view model or field the locals keep their defaults: null text and errors,
        // unchecked, button disabled.
        if (observable != null) {
          accountNumberError = observable.get()
        }
      }
      if (dirtyFlags and 770L != 0L) {
        val observable = viewModel?.recipientNameError
        updateRegistration(1, observable)
        if (observable != null) {
          recipientNameError = observable.get()
        }
      }
      if (dirtyFlags and 772L != 0L) {
        val observable = viewModel?.accountNumber
        updateRegistration(2, observable)
        if (observable != null) {
          accountNumber = observable.get()
        }
      }
      if (dirtyFlags and 776L != 0L) {
        val observable = viewModel?.confirmChecked
        updateRegistration(3, observable)
        if (observable != null) {
          checkedValue = observable.get()
        }
      }
      if (dirtyFlags and 784L != 0L) {
        val observable = viewModel?.buttonEnabled
        updateRegistration(4, observable)
        if (observable != null) {
          primaryEnabled = observable.get()
        }
      }
      if (dirtyFlags and 800L != 0L) {
        val observable = viewModel?.sortCodeError
        updateRegistration(5, observable)
        if (observable != null) {
          sortCodeError = observable.get()
        }
      }
      if (dirtyFlags and 832L != 0L) {
        val observable = viewModel?.recipientName
        updateRegistration(6, observable)
        if (observable != null) {
          recipientName = observable.get()
        }
      }
      if (dirtyFlags and 896L != 0L) {
        val observable = viewModel?.sortCode
        updateRegistration(7, observable)
        if (observable != null) {
          sortCode = observable.get()
        }
      }
    }
    if (dirtyFlags and 784L != 0L) {
      buttonGroup.setPrimaryEnabled(primaryEnabled)
    }
    if (dirtyFlags and 776L != 0L) {
      checkbox.setChecked(checkedValue)
    }
    // Listeners are attached only on a full invalidate, not on every field change.
    if (dirtyFlags and 512L != 0L) {
      checkbox.setOnClickListener(
        CheckboxClickListener(
          checkbox,
          checkboxListener
        )
      )
      // The last argument is the inverse listener run when the text changes; the before, on and
      // after hooks are null. Inputs map as first to sort code, second to account number, third to
      // recipient name.
      TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, sortCodeWatcher)
      TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, accountNumberWatcher)
      TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, recipientNameWatcher)
    }
    if (dirtyFlags and 896L != 0L) {
      // TextViewBindingAdapter.setText skips text that is already equal, so a value the watcher
      // just pushed into the view model does not reset the cursor.
      TextViewBindingAdapter.setText(firstInput, sortCode)
    }
    if (dirtyFlags and 772L != 0L) {
      TextViewBindingAdapter.setText(secondInput, accountNumber)
    }
    if (dirtyFlags and 832L != 0L) {
      TextViewBindingAdapter.setText(thirdInput, recipientName)
    }
    if (dirtyFlags and 800L != 0L) {
      ViewStyles.showInputErrors(firstInputLayout, sortCodeError, null)
    }
    if (dirtyFlags and 769L != 0L) {
      ViewStyles.showInputErrors(secondInputLayout, accountNumberError, null)
    }
    if (dirtyFlags and 770L != 0L) {
      ViewStyles.showInputErrors(thirdInputLayout, recipientNameError, null)
    }
  }

  /**
   * Resetting to 512 alone is enough, because that bit is in every mask.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 512
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Only id 6 (the view model) is accepted; its bit 256 forces all eight observables to be
   * registered again. Any other id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      6 -> {
        viewModel = variable as BankDetailsViewModel?
        synchronized(this) {
          dirtyFlags = dirtyFlags or 256
        }
        notifyPropertyChanged(6)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  companion object {

    /**
     * Views with no bound value get slots 9 to 15 of the 16-entry array; slot 14 (clConfirm) is
     * also handed to the base class. Slots 0 to 8 are found by tag.
     */
    @JvmField
    val viewIdToIndex = SparseIntArray().apply {
      put(R.id.tvEnterBankDetailsTitle, 9)
      put(R.id.clGuarantee, 10)
      put(R.id.ivLogo, 11)
      put(R.id.tvGuaranteeTitle, 12)
      put(R.id.tvGuaranteeContent, 13)
      put(R.id.clConfirm, 14)
      put(R.id.tvConfirmLabel, 15)
    }
  }

  /**
   * mapBindings fills the 16 slots, which the private constructor then casts to the expected
   * widget types.
   */
  constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 16, null, viewIdToIndex))

  @JvmField
  val checkboxListener: InverseBindingListener = InverseBindingListener {
    val checked: Boolean = checkbox.isChecked
    viewModel?.confirmChecked?.set(checked)
  }

  @JvmField
  val sortCodeWatcher: InverseBindingListener = InverseBindingListener {
    val sortCode = TextViewBindingAdapter.getTextString(firstInput)
    viewModel?.sortCode?.set(sortCode)
  }

  @JvmField
  val accountNumberWatcher: InverseBindingListener = InverseBindingListener {
    val accountNumber = TextViewBindingAdapter.getTextString(secondInput)
    viewModel?.accountNumber?.set(accountNumber)
  }

  @JvmField
  val recipientNameWatcher: InverseBindingListener = InverseBindingListener {
    val recipientName = TextViewBindingAdapter.getTextString(thirdInput)
    viewModel?.recipientName?.set(recipientName)
  }
}
