/*
 * Maps Android layout resource ids and root-view tags to binding classes for the data binding
 * library. getDataBinder first turns a layout id into a local number from 1 to 18 through
 * layoutIds, and that number picks a switch case. The case builds its binding only when the root
 * view carries the expected "layout/<name>_0" tag string. LayoutTagMap holds the reverse table,
 * from tag string back to resource id, and getLayoutId reads it. The two static tables and the
 * switch must all list the same 18 layouts, and collectDependencies names the androidx
 * base-adapters mapper as this mapper's one dependency.
 */
package jaja.co.uk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardListBinding;
import app.databinding.CreditCardBinding;
import app.databinding.HeaderBinding2;
import app.databinding.OnBoardingIntroBindingImpl;
import app.databinding.ButtonGroupBindingImpl;
import app.databinding.AddressSearchBindingImpl;
import app.databinding.PasswordFormBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.BankDetailsBinding;
import app.databinding.SecuritySettingsBinding;
import app.databinding.AddressFormBindingImpl;
import app.databinding.CardDetailsBindingImpl;
import app.databinding.IntroducingBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.AddCardBinding;
import app.databinding.DradaLioBinding;
import app.databinding.ActivateCardBinding;
import app.databinding.ManageCardBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table the mapper reads is static and is filled once at class load, so its instances hold
 * no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers 1 to 18 used by getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as an unknown
     * layout, so no entry may map to 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(18);

    static {
        // The order of these puts does not affect lookup, but each number must match the case that
        // builds its binding; adding a layout needs an entry here, a new case and a LayoutTagMap
        // entry.
        layoutIds.put(R.layout.fragment_app_security, 1);
        layoutIds.put(R.layout.fragment_balance_transfer_add_value, 2);
        layoutIds.put(R.layout.fragment_card, 3);
        layoutIds.put(R.layout.fragment_card_activation, 4);
        layoutIds.put(R.layout.fragment_create_password, 5);
        layoutIds.put(R.layout.fragment_enter_card_details, 6);
        layoutIds.put(R.layout.fragment_go_green, 7);
        layoutIds.put(R.layout.fragment_introducing, 8);
        layoutIds.put(R.layout.fragment_manage_card, 9);
        layoutIds.put(R.layout.fragment_personal_details, 10);
        layoutIds.put(R.layout.fragment_statement_history, 11);
        layoutIds.put(R.layout.fragment_update_customer_address, 12);
        layoutIds.put(R.layout.fragment_update_direct_debit, 13);
        layoutIds.put(R.layout.fragment_update_manually, 14);
        layoutIds.put(R.layout.item_credit_card, 15);
        layoutIds.put(R.layout.item_credit_card_header, 16);
        layoutIds.put(R.layout.item_intro_section, 17);
        layoutIds.put(R.layout.item_pending_card, 18);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new single-element list is built on each call, so a caller that changes it does not
        // affect later calls.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Returns null rather than throwing when layoutId is not in layoutIds, for example a layout
     * this mapper does not know. For a known layout it either returns the matching binding or
     * throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every stored value is at least 1, so the > 0 test separates known layouts from the 0
        // that get returns for unknown ids.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout's root view must carry its tag; a null tag throws RuntimeException
            // before any case runs.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Calling equals on the literal works for any tag type, so a non-String tag
                    // also fails and reaches the throw. For example, the fragment_card layout id
                    // maps to 3, case 3 needs the tag "layout/fragment_card_0" and returns
                    // CreditCardBinding, and any other tag throws IllegalArgumentException naming
                    // fragment_card and the tag received.
                    if ("layout/fragment_app_security_0".equals(tag)) {
                        return new SecuritySettingsBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_security is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_balance_transfer_add_value_0".equals(tag)) {
                        return new CardDetailsBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_balance_transfer_add_value is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_card_0".equals(tag)) {
                        return new CreditCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_card_activation_0".equals(tag)) {
                        return new ActivateCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_activation is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_create_password_0".equals(tag)) {
                        return new PasswordFormBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_enter_card_details_0".equals(tag)) {
                        return new AddCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_card_details is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_go_green_0".equals(tag)) {
                        return new ButtonGroupBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_go_green is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_introducing_0".equals(tag)) {
                        return new IntroducingBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_introducing is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_manage_card_0".equals(tag)) {
                        return new CardListBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_card is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_personal_details_0".equals(tag)) {
                        return new ProfileDetailsBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_statement_history_0".equals(tag)) {
                        return new DradaLioBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_statement_history is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_update_customer_address_0".equals(tag)) {
                        return new AddressSearchBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_customer_address is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_update_direct_debit_0".equals(tag)) {
                        return new BankDetailsBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_direct_debit is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_update_manually_0".equals(tag)) {
                        return new AddressFormBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_manually is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_credit_card_0".equals(tag)) {
                        return new ManageCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_credit_card_header_0".equals(tag)) {
                        return new HeaderBinding2(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_credit_card_header is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_intro_section_0".equals(tag)) {
                        return new OnBoardingIntroBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_intro_section is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_pending_card_0".equals(tag)) {
                        return new CardItemBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_card is invalid. Received: " + tag);
                // layoutIds only holds 1 to 18, so this branch is reached only if a new number is
                // added without a case; such a layout would then silently return null.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * This method never builds a binding. It returns null for a null or empty array, throws when
     * the layout is known and the first view has no tag, and returns null in every other case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the 18 layouts is a <merge> root, so no multi-view binding is made here.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only views[0] is checked for a tag; the other views in the array are not examined.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The BR table (variable names by id) did not survive the build; only _all (0) is known.
        return localId == 0 ? "_all" : null;
    }

    /**
     * This is the reverse of the tag check: "layout/fragment_card_0" gives R.layout.fragment_card.
     * A null or unknown tag gives 0, the same not-found value that layoutIds.get uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }
        // The null check on the fetched value also covers a key mapped to null, so such an entry
        // gives 0 instead of an unboxing NullPointerException.
        return (!LayoutTagMap.layoutTagIds.containsKey(tag) || (tmpVal = (Integer) LayoutTagMap.layoutTagIds.get(tag)) == null) ? 0 : tmpVal.intValue();
    }

    /**
     * Because the table sits in a nested class, it is built on the first use of LayoutTagMap, not
     * when the outer class loads.
     */
    public static final class LayoutTagMap {
        /**
         * Each key is the tag string expected on a layout's root view, and each value is that
         * layout's R.layout id. The keys must match the literals in getDataBinder's switch, or a
         * tag that passes one check fails the other.
         */
        public static final HashMap<String, Integer> layoutTagIds = new HashMap(18);

        static {
            layoutTagIds.put("layout/fragment_app_security_0", Integer.valueOf(R.layout.fragment_app_security));
            layoutTagIds.put("layout/fragment_balance_transfer_add_value_0", Integer.valueOf(R.layout.fragment_balance_transfer_add_value));
            layoutTagIds.put("layout/fragment_card_0", Integer.valueOf(R.layout.fragment_card));
            layoutTagIds.put("layout/fragment_card_activation_0", Integer.valueOf(R.layout.fragment_card_activation));
            layoutTagIds.put("layout/fragment_create_password_0", Integer.valueOf(R.layout.fragment_create_password));
            layoutTagIds.put("layout/fragment_enter_card_details_0", Integer.valueOf(R.layout.fragment_enter_card_details));
            layoutTagIds.put("layout/fragment_go_green_0", Integer.valueOf(R.layout.fragment_go_green));
            layoutTagIds.put("layout/fragment_introducing_0", Integer.valueOf(R.layout.fragment_introducing));
            layoutTagIds.put("layout/fragment_manage_card_0", Integer.valueOf(R.layout.fragment_manage_card));
            layoutTagIds.put("layout/fragment_personal_details_0", Integer.valueOf(R.layout.fragment_personal_details));
            layoutTagIds.put("layout/fragment_statement_history_0", Integer.valueOf(R.layout.fragment_statement_history));
            layoutTagIds.put("layout/fragment_update_customer_address_0", Integer.valueOf(R.layout.fragment_update_customer_address));
            layoutTagIds.put("layout/fragment_update_direct_debit_0", Integer.valueOf(R.layout.fragment_update_direct_debit));
            layoutTagIds.put("layout/fragment_update_manually_0", Integer.valueOf(R.layout.fragment_update_manually));
            layoutTagIds.put("layout/item_credit_card_0", Integer.valueOf(R.layout.item_credit_card));
            layoutTagIds.put("layout/item_credit_card_header_0", Integer.valueOf(R.layout.item_credit_card_header));
            layoutTagIds.put("layout/item_intro_section_0", Integer.valueOf(R.layout.item_intro_section));
            layoutTagIds.put("layout/item_pending_card_0", Integer.valueOf(R.layout.item_pending_card));
        }
    }
}
