/*
 * Android ViewModel that stores five collaborators given to its constructor and declares no
 * further members.
 */
package app.home2;

import androidx.lifecycle.ViewModel;

import app.mapping2.AccountHolder;

import app.mapping2.BillingHolder;

import app.mapping2.ContactHolder;

import app.mapping2.SettingsHolder;

import app.transactions.TransactionRepository;

public final class TimelineViewModel extends ViewModel {

    /**
     * Each field keeps the constructor argument of the same name; mind the types, since filters is
     * the TransactionRepository and repository is the SettingsHolder.
     */
    public final TransactionRepository filters;
    public final ContactHolder refresher;
    public final AccountHolder settings;
    public final BillingHolder categories;
    public final SettingsHolder repository;

    public TimelineViewModel(SettingsHolder repository, TransactionRepository filters, ContactHolder refresher, BillingHolder categories, AccountHolder settings) {
        this.repository = repository;
        this.filters = filters;
        this.refresher = refresher;
        this.categories = categories;
        this.settings = settings;
    }


}
