/*
 * Abstract data binding for the card screen that exposes its views as public final fields. The
 * constructor receives each view once and stores it under two names, a generic layout name and the
 * name the card tab reads, so both fields of a pair always point at the same object. The three
 * view-model fields are not final, and the constructor leaves them unset.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.card3.CardFeaturesAvailabilityViewModel;
import app.card.googlepaystatus.GooglePayStatusCellViewModel;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView;
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel;

public abstract class CardScreenBinding extends ViewDataBinding {
    public final ConstraintLayout actionsRow;
    public final ImageButton addButton;
    public final ConstraintLayout backCard;
    public final ImageButton backButton;
    public final ConstraintLayout balanceRow;
    /**
     * Unlike the view fields, these are mutable and not assigned by this class, so they stay null
     * until something sets them.
     */
    public GooglePayStatusCellViewModel cardPresenter;
    public CardFeaturesAvailabilityViewModel cardStateModel;
    public final ConstraintLayout cardContainer;
    public CardReplacementViewModel cardViewModel;
    public final VirtualCardView cardView;
    public final NoPaddingTextView expiryText;
    public final ConstraintLayout footerRow;
    public final ConstraintLayout frontCard;
    public final ImageView logo;
    public final NoPaddingTextView nameText;

    /**
     * Arguments are grouped by view type, and their order decides which fields they fill. For
     * example, the first ImageButton becomes both backButton and btnCardFreeze, and the seventh
     * ConstraintLayout becomes both footerRow and clReportStolen. Reordering arguments therefore
     * rewires both names at once.
     */
    public CardScreenBinding(Object mainListModel, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, NestedScrollView nestedScrollView, NoPaddingTextView noPaddingTextView, NoPaddingTextView noPaddingTextView2, NoPaddingTextView noPaddingTextView3, NoPaddingTextView noPaddingTextView4, NoPaddingTextView noPaddingTextView5, BannerPagerBinding fetchDetailContinuation, VirtualCardView virtualCardView) {
        // The 6 is the number of local observable field slots given to ViewDataBinding, which
        // sizes its per-field listener tracking; the component argument is passed on as received.
        super(mainListModel, view, 6);
        this.backButton = imageButton;
        this.addButton = imageButton2;
        this.settingsButton = imageButton3;
        this.cardContainer = constraintLayout;
        this.frontCard = constraintLayout2;
        this.backCard = constraintLayout3;
        this.balanceRow = constraintLayout4;
        this.detailsRow = constraintLayout5;
        this.actionsRow = constraintLayout6;
        this.footerRow = constraintLayout7;
        this.logo = imageView;
        this.cardImage = imageView2;
        this.bottomBar = linearLayout;
        this.scrollView = nestedScrollView;
        this.titleText = noPaddingTextView;
        this.balanceText = noPaddingTextView2;
        this.numberText = noPaddingTextView3;
        this.expiryText = noPaddingTextView4;
        // The fifth text view is stored only here; no field in the second set refers to it.
        this.nameText = noPaddingTextView5;
        // The included banner binding is shared as well, so toolbar and layoutCardBanners are the
        // same nested binding.
        this.toolbar = fetchDetailContinuation;
        this.cardView = virtualCardView;
        // The names the card tab reads, for the same views.
        this.svCard = nestedScrollView;
        this.btnCardFreeze = imageButton;
        this.btnCardRepayments = imageButton2;
        this.btnCardViewPin = imageButton3;
        this.cOrderReplacement = constraintLayout;
        this.clManageMyCards = constraintLayout2;
        this.clGooglePay = constraintLayout3;
        this.clManageCreditLimit = constraintLayout4;
        this.clBalanceTransfer = constraintLayout5;
        this.clMyStatements = constraintLayout6;
        this.clReportStolen = constraintLayout7;
        this.ivCardStatus = imageView;
        this.ivGooglePayNotificationDot = imageView2;
        this.llCardContent = linearLayout;
        this.tvCardStatus = noPaddingTextView;
        this.tvCountdown = noPaddingTextView2;
        this.tvFreezeLabel = noPaddingTextView3;
        this.tvGooglePayCardAddedLabel = noPaddingTextView4;
        this.layoutCardBanners = fetchDetailContinuation;
        this.virtualCardView = virtualCardView;
    }
    /**
     * These fields are declared after the constructor, but as finals each is assigned exactly once
     * inside it, which Java allows regardless of declaration order.
     */
    public final NestedScrollView svCard;
    public final ImageButton btnCardFreeze;
    public final ImageButton btnCardRepayments;
    public final ImageButton btnCardViewPin;
    public final ConstraintLayout cOrderReplacement;
    public final ConstraintLayout clManageMyCards;
    public final ConstraintLayout clGooglePay;
    public final ConstraintLayout clManageCreditLimit;
    public final ConstraintLayout clBalanceTransfer;
    public final ConstraintLayout clMyStatements;
    public final ConstraintLayout clReportStolen;
    public final ImageView ivCardStatus;
    public final ImageView ivGooglePayNotificationDot;
    public final LinearLayout llCardContent;
    public final NoPaddingTextView tvCardStatus;
    public final NoPaddingTextView tvCountdown;
    public final NoPaddingTextView tvFreezeLabel;
    public final NoPaddingTextView tvGooglePayCardAddedLabel;
    public final BannerPagerBinding layoutCardBanners;
    public final VirtualCardView virtualCardView;
    public final ConstraintLayout detailsRow;
    public final BannerPagerBinding toolbar;
    public final NoPaddingTextView titleText;
    public final LinearLayout bottomBar;
    public final ImageButton settingsButton;
    public final NoPaddingTextView numberText;
    public final ImageView cardImage;
    public final NoPaddingTextView balanceText;
    public final NestedScrollView scrollView;
}
