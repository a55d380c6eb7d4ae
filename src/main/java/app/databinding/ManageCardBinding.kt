/*
 * Binds a credit-card row to a CreditCard and a nullable Boolean activated flag. Bit 1 marks a new
 * card, bit 2 a new activated value and bit 4 an invalidate, so mask 5 drives the icon, status
 * label, title and subtitle, and mask 6 drives the divider. Status views inside the container are
 * looked up by id on each pass, and their text, colour and visibility follow the card's state in a
 * fixed order of priority.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import androidx.appcompat.content.res.AppCompatResources
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton
import androidx.databinding.adapters.TextViewBindingAdapter

class ManageCardBinding private constructor(
  component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : CreditCardDetailsBinding(
  component, view,
  bindings[1] as ImageView,
  bindings[4] as LinearLayout,
  bindings[8] as GeneralSmallButton,
  bindings[3] as NoPaddingTextView,
  bindings[5] as View,
  bindings[2] as NoPaddingTextView,
) {
  /**
   * Pending-change bitmask guarded by synchronized(this); init replaces the initial -1 with 4.
   */
  @JvmField
  var dirtyFlags: Long = -1

  /**
   * Clears the mapping tags and stores this binding on the root view.
   */
  init {
    icon.setTag(null)
    container.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    titleText.setTag(null)
    divider.setTag(null)
    subtitleText.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // Bit 4 is in both masks 5 and 6, so the first pass binds every view.
    synchronized(this) {
      dirtyFlags = 4
    }
    requestRebind()
  }

  /** The card variable, held in the base class's mCard. */
  private var creditCard: CreditCard?
    get() = mCard
    set(value) { mCard = value }

  /** The activated variable, held in the base class's mEnabled. */
  private var activated: Boolean?
    get() = mEnabled
    /**
     * The setter is given a JVM name so it does not clash with the public setActivated function.
     */
    @JvmName("storeActivated") set(value) { mEnabled = value }

  /**
   * No observables are registered, so there are no field changes to handle.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

  override fun executeBindings() {
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0
      flags
    }
    val cardCard = creditCard
    val jBooleanActivated = activated
    // 5 = card bit 1 + invalidate bit 4.
    val cardFlags = dirtyFlags and 5L
    var embossedName: String? = null
    val cardholderText: String?
    val cardholderVisibility: Int
    if (cardFlags != 0L) {
      var lastFourDigits: String? = null
      var readyToActivate = false
      // A null card leaves lastFourDigits null for the title format and readyToActivate false, so
      // the title stays visible.
      if (cardCard != null) {
        lastFourDigits = cardCard.lastFourDigits()
        readyToActivate = cardCard.isReadyToActivate
        embossedName = cardCard.embossedName
      }
      if (cardFlags != 0L) {
        dirtyFlags = dirtyFlags or if (readyToActivate) 16L else 8L
      }
      cardholderText = titleText.resources.getString(R.string.manage_card_cardholder, lastFourDigits)
      // A card that is ready to activate hides the cardholder title.
      cardholderVisibility = if (readyToActivate) View.GONE else View.VISIBLE
    } else {
      cardholderText = null
      cardholderVisibility = View.VISIBLE
    }
    val activatedFlags = dirtyFlags and 6L
    val dividerVisibility: Int
    if (activatedFlags != 0L) {
      // safeUnbox turns a null activated into false, which keeps the divider visible.
      val isActivated = ViewDataBinding.safeUnbox(jBooleanActivated)
      if (activatedFlags != 0L) {
        dirtyFlags = dirtyFlags or if (isActivated) 64L else 32L
      }
      dividerVisibility = if (isActivated) View.GONE else View.VISIBLE
    } else {
      dividerVisibility = View.VISIBLE
    }
    if (dirtyFlags and 5L != 0L) {
      // The icon and status views are bound only when creditCard is set.
      if (cardCard != null) {
      val card = cardCard
      val context: Context = icon.context
      val drawable: Drawable?
      if ((!card.isActive && !card.isInactive || !card.isEligibleCard) && !card.shouldUpdateDetails()) {
        drawable = AppCompatResources.getDrawable(context, R.drawable.credit_card_inactive)
      } else {
        drawable = AppCompatResources.getDrawable(context, R.drawable.credit_card_active)
      }
      icon.setImageDrawable(drawable)
      val statusContext: Context = container.context
      val statusView = container.findViewById<TextView>(R.id.tvCardStatus)
      val activateView = container.findViewById<View>(R.id.tvActivateCard)
      val updateDetailsView = container.findViewById<View>(R.id.ivUpdateDetails)
      // The update-details icon starts hidden and is shown only in the update-details branch.
      updateDetailsView!!.setVisible(false)
      if (card.isReadyToActivate) {
        statusView!!.setVisible(false)
        activateView!!.setVisible(true)
      } else {
        statusView!!.setVisible(true)
        activateView!!.setVisible(false)
        // Branch order sets the priority: update details, then expired, then active and eligible,
        // then suspended, and anything else shows as canceled. An expired card that also needs a
        // details update shows the update message in link colour.
        if (card.shouldUpdateDetails()) {
          statusView.setText(statusContext.getString(R.string.manage_card_state_update_details))
          statusView.setTextColor(statusContext.getColor(R.color.textLink01))
          updateDetailsView.setVisible(true)
        } else if (card.isCardExpired) {
          statusView.setText(statusContext.getString(R.string.manage_card_state_expired))
          statusView.setTextColor(statusContext.getColor(R.color.textGrey02))
        } else if (card.isActive && card.isEligibleCard) {
          statusView.setText(statusContext.getString(R.string.manage_card_state_active))
          statusView.setTextColor(statusContext.getColor(R.color.success01))
        } else if (card.isSuspended) {
          statusView.setText(statusContext.getString(R.string.manage_card_state_suspended))
          statusView.setTextColor(statusContext.getColor(R.color.textGrey02))
        } else {
          statusView.setText(statusContext.getString(R.string.manage_card_state_canceled))
          statusView.setTextColor(statusContext.getColor(R.color.textGrey02))
        }
      }
      }
      TextViewBindingAdapter.setText(titleText, cardholderText)
      titleText.setVisibility(cardholderVisibility)
      TextViewBindingAdapter.setText(subtitleText, embossedName)
    }
    // 6 = activated bit 2 + invalidate bit 4.
    if (dirtyFlags and 6L != 0L) {
      divider.setVisibility(dividerVisibility)
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4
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
   * Id 5 stores the card and sets bit 1, id 4 goes through setActivated, and any other id returns
   * false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      5 -> {
        creditCard = variable as CreditCard?
        synchronized(this) {
          dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(5)
        requestRebind()
      }
      4 -> setActivated(variable as Boolean?)
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * Stores the flag, sets bit 2 and notifies property 4, so only the divider is rebound.
   */
  fun setActivated(activated: Boolean?) {
    this.activated = activated
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2
    }
    notifyPropertyChanged(4)
    requestRebind()
  }

  companion object {

    /**
     * Slots 6 to 9 of the 10-entry array come from this table, and slot 8 (tvActivateCard) is also
     * handed to the base class as a GeneralSmallButton.
     */
    @JvmField
    val viewIdToIndex = SparseIntArray().apply {
      put(R.id.llCardInfo, 6)
      put(R.id.tvCardStatus, 7)
      put(R.id.tvActivateCard, 8)
      put(R.id.ivUpdateDetails, 9)
    }
  }

  constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 10, null, viewIdToIndex))
}
