/*
 * Binds a card screen: it maps 45 view slots from the inflated layout, keeps three view-model
 * variables, and observes six sources (five LiveData and one StateFlow). Their Boolean values
 * drive button states, tints, two text colours and one visibility. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and reruns just the blocks whose masks they touch. Bit 1024 stands for a
 * full rebind, and every mask includes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.card.googlepaystatus.GooglePayStatusCellViewModel;
import app.card3.CardFeaturesAvailabilityViewModel;
import app.card3.PrimaryCardViewModel;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView;
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel;
import kotlinx.coroutines.flow.StateFlow;
import ui.view.ViewStyles;

public final class CreditCardBinding extends CardScreenBinding {

    /**
     * Maps layout view IDs to indexes 12 to 44 of the bindings array that mapBindings fills; slots
     * 0 to 11 have no entry here.
     */
    public static final SparseIntArray sViewIdToIndex;

    /**
     * Pending-change bits, read and written under synchronized (this) after construction. Bits 1
     * to 32 are the six observed sources in slot order 0 to 5. Bits 128, 256 and 512 are the three
     * variables, and 1024 is a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewIdToIndex = new SparseIntArray();
        sViewIdToIndex = viewIdToIndex;
        viewIdToIndex.put(R.id.vCardBanners, 12);
        sViewIdToIndex.put(R.id.llCardOptions, 13);
        sViewIdToIndex.put(R.id.virtualCard, 14);
        sViewIdToIndex.put(R.id.tvCountdown, 15);
        sViewIdToIndex.put(R.id.tvRepayments, 16);
        sViewIdToIndex.put(R.id.clMyStatements, 17);
        sViewIdToIndex.put(R.id.icDocuments, 18);
        sViewIdToIndex.put(R.id.tvMyStatementsLabel, 19);
        sViewIdToIndex.put(R.id.ivMyStatementsArrow, 20);
        sViewIdToIndex.put(R.id.icCreditCard, 21);
        sViewIdToIndex.put(R.id.ivActivateCardNotification, 22);
        sViewIdToIndex.put(R.id.tvManageCardsLabel, 23);
        sViewIdToIndex.put(R.id.tvActivateCardNotification, 24);
        sViewIdToIndex.put(R.id.ivManageCardArrow, 25);
        sViewIdToIndex.put(R.id.clReportCardDamaged, 26);
        sViewIdToIndex.put(R.id.icReplacement, 27);
        sViewIdToIndex.put(R.id.tvOrderReplacementLabel, 28);
        sViewIdToIndex.put(R.id.ivOrderReplacementArrow, 29);
        sViewIdToIndex.put(R.id.clReportStolen, 30);
        sViewIdToIndex.put(R.id.icDamaged, 31);
        sViewIdToIndex.put(R.id.tvReportStolenLabel, 32);
        sViewIdToIndex.put(R.id.ivReportStolenArrow, 33);
        sViewIdToIndex.put(R.id.icCreditLimit, 34);
        sViewIdToIndex.put(R.id.tvManageCreditLimitLabel, 35);
        sViewIdToIndex.put(R.id.ivManageCreditLimitArrow, 36);
        sViewIdToIndex.put(R.id.icBalanceTransfer, 37);
        sViewIdToIndex.put(R.id.tvBalanceTransferLabel, 38);
        sViewIdToIndex.put(R.id.ivBalanceTransferArrow, 39);
        sViewIdToIndex.put(R.id.icGooglePay, 40);
        sViewIdToIndex.put(R.id.ivGooglePayNotificationDot, 41);
        sViewIdToIndex.put(R.id.tvGooglePayLabel, 42);
        sViewIdToIndex.put(R.id.tvGooglePayCardAddedLabel, 43);
        sViewIdToIndex.put(R.id.ivGooglePayArrow, 44);
    }

    public CreditCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for 45 slots, indexes 0 to 44, with no include table and only the ID map above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 45, null, sViewIdToIndex));
    }

    private CreditCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Casts each slot to the view type the base class expects. Slot 12, the banner layout, is
        // wrapped by bindVCardBanners, and the LinearLayout in slot 1 is not kept as a field.
        super(bindingComponent, root,
                (ImageButton) bindings[4],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[30],
                (ImageView) bindings[22],
                (ImageView) bindings[41],
                (LinearLayout) bindings[13],
                (NestedScrollView) bindings[0],
                (NoPaddingTextView) bindings[24],
                (NoPaddingTextView) bindings[15],
                (NoPaddingTextView) bindings[6],
                (NoPaddingTextView) bindings[43],
                (NoPaddingTextView) bindings[5],
                bindVCardBanners(bindings[12]),
                (VirtualCardView) bindings[14]);

        // Once the views are held in fields their tags are set to null. Then root carries this
        // binding under R.id.dataBinding.
        this.backButton.setTag(null);
        this.addButton.setTag(null);
        this.settingsButton.setTag(null);
        this.cardContainer.setTag(null);
        this.frontCard.setTag(null);
        this.backCard.setTag(null);
        this.balanceRow.setTag(null);
        this.detailsRow.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        this.numberText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Starts with only the full-rebind bit. Every mask in executeBindings contains 1024, so
        // the first pass reads all sources and sets every view.
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * A null slot yields null. Otherwise tlPager and then vpCardBannerPager must exist under the
     * view, or a NullPointerException names the first missing ID.
     */
    private static BannerPagerBinding bindVCardBanners(Object raw) {
        if (raw == null) {
            return null;
        }
        View root = (View) raw;
        TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tlPager);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.tlPager)));
        }
        ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.vpCardBannerPager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.vpCardBannerPager)));
        }
        return new BannerPagerBinding((ConstraintLayout) root, tabLayout, pager);
    }

    /**
     * Stores the presenter whose flow feeds the 0x504 block and marks bit 256 so that block
     * reruns. It then notifies property 3 and schedules a rebind; setVariable routes docId 3 here.
     */
    public final void setBannerState(GooglePayStatusCellViewModel viewModel) {
        this.cardPresenter = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Same pattern for the replacement view model. Bit 512 reruns the whole 0x618 block, covering
     * both preFirstData and personalized content, and property 7 is notified.
     */
    public final void setCardViewModel(CardReplacementViewModel viewModel) {
        this.cardViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and zeroes them in one locked step. A change arriving mid-pass
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean googlePayEnabled = false;
        boolean googlePayState = false;
        boolean cardButtonsState = false;
        boolean cardsState = false;
        int nameTextColor;
        int numberTextColor;
        LiveData<Boolean> googlePayStateData;
        LiveData<Boolean> cardsStateData;
        LiveData<Boolean> bannersStateData;
        StateFlow<Boolean> googlePayEnabledFlow;
        boolean bannersState = false;

        // Reads each variable once, so the whole pass works from one set of models even if a
        // setter replaces a field meanwhile.
        CardFeaturesAvailabilityViewModel stateModel = this.cardStateModel;
        GooglePayStatusCellViewModel presenter = this.cardPresenter;
        CardReplacementViewModel viewModel = this.cardViewModel;

        // The outer mask covers everything read from cardStateModel (bits 1, 2, 32, 128 and 1024),
        // and each inner mask adds one source's own bit. Example: after setVariable(2, model) the
        // flags are 128, so all three inner blocks re-read and re-register their LiveData.
        if ((dirtyFlags & 0x4a3L) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                googlePayStateData = stateModel != null ? stateModel.getGooglePayState() : null;
                // Slot 0 is the id onFieldChange later receives for this LiveData. safeUnbox turns
                // a null model, null LiveData or null value into false.
                updateLiveDataRegistration(0, googlePayStateData);
                googlePayState = ViewDataBinding.safeUnbox(googlePayStateData != null ? googlePayStateData.getValue() : null);
            }
            if ((dirtyFlags & 0x482L) != 0) {
                cardsStateData = stateModel != null ? stateModel.getCardsState() : null;
                updateLiveDataRegistration(1, cardsStateData);
                cardsState = ViewDataBinding.safeUnbox(cardsStateData != null ? cardsStateData.getValue() : null);
                if ((dirtyFlags & 0x482L) != 0) {
                    dirtyFlags |= cardsState ? 16384L : 8192L;
                }
                // The colour is resolved here but written only in the matching 0x482 block below,
                // so the 0 placeholder never reaches nameText.
                nameTextColor = cardsState
                        ? this.nameText.getContext().getColor(R.color.textBody01)
                        : this.nameText.getContext().getColor(R.color.textDisabled01);
                cardButtonsState = cardsState;
            } else {
                nameTextColor = 0;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                bannersStateData = stateModel != null ? stateModel.getBannersState() : null;
                updateLiveDataRegistration(5, bannersStateData);
                boolean bannersStateValue = ViewDataBinding.safeUnbox(bannersStateData != null ? bannersStateData.getValue() : null);
                if ((dirtyFlags & 0x4a0L) != 0) {
                    dirtyFlags |= bannersStateValue ? 65536L : 32768L;
                }
                // Same for numberText: the colour is applied only by the 0x4a0 block that also
                // produced it.
                numberTextColor = bannersStateValue
                        ? this.numberText.getContext().getColor(R.color.textBody01)
                        : this.numberText.getContext().getColor(R.color.textDisabled01);
                bannersState = bannersStateValue;
            } else {
                numberTextColor = 0;
            }
        } else {
            numberTextColor = 0;
            nameTextColor = 0;
        }

        if ((dirtyFlags & 0x504L) != 0) {
            googlePayEnabledFlow = presenter != null ? presenter.getGooglePayEnabled() : null;
            // Registration of a StateFlow is flagged on the binding while it happens
            mInStateFlowRegisterObserver = true;
            // The finally clears the flag even if registration throws, so it never stays set past
            // this call.
            try {
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, googlePayEnabledFlow);
            } finally {
                mInStateFlowRegisterObserver = false;
            }
            // A null presenter, null flow or null value all read as false.
            Boolean flowState = googlePayEnabledFlow != null ? googlePayEnabledFlow.getValue() : null;
            googlePayEnabled = ViewDataBinding.safeUnbox(flowState);
        }

        boolean preFirstData = false;
        int balanceRowVisibility = 0;

        // Both cardViewModel sources share this test: bits 8 and 16 for their own changes, 512 for
        // a new cardViewModel and 1024 for a full pass.
        if ((dirtyFlags & 0x618L) != 0) {
            if ((dirtyFlags & 0x608L) != 0) {
                // The LiveData registered here is the current value of what getPreFirstData
                // returns. A different inner LiveData is only picked up when this block reruns on
                // bit 8, 512 or 1024.
                LiveData<Boolean> preFirstDataLiveData = viewModel != null ? viewModel.getPreFirstData().getValue() : null;
                updateLiveDataRegistration(3, preFirstDataLiveData);
                preFirstData = ViewDataBinding.safeUnbox(preFirstDataLiveData != null ? preFirstDataLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> value = viewModel != null ? viewModel.getPersonalizedContentState() : null;
                updateLiveDataRegistration(4, value);
                boolean personalizedContentVisible = ViewDataBinding.safeUnbox(value != null ? value.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= personalizedContentVisible ? 4096L : 2048L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so false or missing data hides
                // detailsRow.
                if (personalizedContentVisible) {
                    balanceRowVisibility = 0;
                } else {
                    balanceRowVisibility = 8;
                }
            }
        }

        // In the apply phase each view is written only when its source's mask matches, using the
        // same masks as the read phase. Values computed above are therefore never replaced by
        // skipped-branch defaults.
        if ((dirtyFlags & 0x4a0L) != 0) {
            ViewStyles.setButtonState(this.backButton, bannersState);
            this.numberText.setTextColor(numberTextColor);
        }
        // Only bit 1024 drives these constant states, so addButton and frontCard are set once per
        // full rebind and never by a source change.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewStyles.setButtonState(this.addButton, true);
            ViewStyles.setChildrenTint(this.frontCard, true, null);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            ViewStyles.setButtonState(this.settingsButton, cardButtonsState);
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewStyles.setChildrenTint(this.cardContainer, preFirstData, null);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // backCard is tinted from the presenter's flow, with cardImage passed as the extra
            // view.
            ViewStyles.setChildrenTint(this.backCard, googlePayEnabled, this.cardImage);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ViewStyles.setChildrenTint(this.balanceRow, googlePayState, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.detailsRow.setVisibility(balanceRowVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a change from observed slot N, the id given to the registration calls, to bit 1 << N.
     * Only a mask of 0 is accepted; returning true lets the base class schedule a rebind. Unknown
     * ids return false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object changedObject, int changedBitMask) {
        switch (localFieldId) {
            case 0: {
                LiveData<?> liveData = (LiveData<?>) changedObject;
                return onChangeCardStateModelGooglePayState(changedBitMask);
            }
            case 1: {
                LiveData<?> liveData = (LiveData<?>) changedObject;
                return onChangeCardStateModelCardsState(changedBitMask);
            }
            case 2: {
                StateFlow<?> stateFlow = (StateFlow<?>) changedObject;
                return onChangeCardPresenterGooglePayEnabled(changedBitMask);
            }
            case 3: {
                LiveData<?> liveData = (LiveData<?>) changedObject;
                return onChangeCardViewModelPreFirstData(changedBitMask);
            }
            case 4: {
                LiveData<?> liveData = (LiveData<?>) changedObject;
                return onChangeCardViewModelPersonalizedContentState(changedBitMask);
            }
            case 5: {
                LiveData<?> liveData = (LiveData<?>) changedObject;
                // Slot 5, the banners state, is handled inline and sets bit 32, which reruns the
                // 0x4a0 blocks.
                if (changedBitMask == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Slots 0 to 4 share one rule: mask 0 ORs the slot's bit (here 1) into the pending flags and
     * returns true; any other mask changes nothing.
     */
    public final boolean onChangeCardStateModelGooglePayState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardStateModelCardsState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardPresenterGooglePayEnabled(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 16 and slot 3 (below) to bit 8, matching the masks 0x610 and 0x608 in
     * executeBindings.
     */
    public final boolean onChangeCardViewModelPersonalizedContentState(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCardViewModelPreFirstData(int mask) {
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for docIds 1, 2, 3 and 7 and false otherwise. docId 1 is accepted without being
     * stored or marking any bit. docId 2 follows the setter pattern with bit 128, so every
     * cardStateModel block reruns.
     */
    @Override
    public final boolean setVariable(int docId, Object data) {
        boolean handled = false;
        if (1 == docId) {
            handled = true;
            PrimaryCardViewModel businessAddress = (PrimaryCardViewModel) data;
        } else if (2 == docId) {
            handled = true;
            this.cardStateModel = (CardFeaturesAvailabilityViewModel) data;
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (3 == docId) {
            handled = true;
            setBannerState((GooglePayStatusCellViewModel) data);
        } else if (7 == docId) {
            handled = true;
            setCardViewModel((CardReplacementViewModel) data);
        }
        return handled;
    }

    /**
     * Overwrites rather than ORs the pending bits. Since 1024 is in every mask, the next pass
     * still reruns all blocks.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }
}
