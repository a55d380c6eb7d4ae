/*
 * On initialize, fetches a customer profile by passing the current clock time to the delayer, then
 * writes its parts into local stores. The residence address and the effective avatar replace what
 * was stored, accounts get their agreement type filled in before bulk insert, and agreements and
 * cards are inserted as given. The account-activity store is then cleared and given the profile
 * summary, and the card action handler is reset only after every write has finished.
 */
package app.auth

import app.account.model.CustomerAccount
import app.card.action.CardActionHandler
import datasource.AccountActivityDataSource
import datasource.AddressRepository
import repository.AgreementRepository
import datasource.AvatarSource
import datasource.CardDataSource
import repository.AgreementRepository2 as CustomerAccountRepository
import app.auth3.Delayer
import app.session.Clock
import app.session.Initializer
import customer.Customer
import customer.CustomerProfile

class FetchCustomerProfileServiceImpl(val delayer: Delayer,
                                      val accountActivityDataSource: AccountActivityDataSource,
                                      val addressRepository: AddressRepository,
                                      val avatarSource: AvatarSource,
                                      val customerAccountRepository: CustomerAccountRepository,
                                      val agreementRepository: AgreementRepository,
                                      val clock: Clock,
                                      val cardDataSource: CardDataSource,
                                      val cardActionHandler: CardActionHandler) : Initializer {
    override suspend fun initialize() {
        val customer = delayer.delay(clock.now())

        saveAddress(customer)

        saveAvatars(customer)
        val customerAccounts = mutableListOf<CustomerAccount>()
        customer.accounts
            .forEach {
                // find returns the first agreement with a matching id, so with duplicate ids the
                // later ones are ignored.
                val agreement = customer.agreements.find { item ->
                    item.id == it.agreementId
                }
                // Falls back when no agreement matches or the matching agreement has a null type;
                // for example, an account with agreementId "A1" and agreement A1 of type "Loan"
                // gets "Loan", while an unmatched account gets "Credit Card agreement".
                it.agreementType = agreement?.type ?: "Credit Card agreement"
                customerAccounts.add(it)
            }
        customerAccountRepository.insertAll(customerAccounts)

        agreementRepository.insertAll(customer.agreements)

        cardDataSource.insertAll(customer.sytaTro)

        saveCustomer(customer.toSummary())

        cardActionHandler.reset()
    }

    suspend fun saveAddress(customer: CustomerProfile) {
        // Cleared first, so a profile with no RESIDENCE address leaves the store empty rather than
        // keeping an older address.
        addressRepository.clear()
        val address = customer.addresses
            .find {
                it.type == "RESIDENCE"
            }

        if (address != null) {
            addressRepository.save(address)
        }
    }

    suspend fun saveAvatars(customer: CustomerProfile) {
        // Same clear-then-save order as the address; only the first avatar marked "Y" is kept.
        avatarSource.clear()
        val avatar = customer.customerAvatars
            .find {
                it.effective == "Y"
            }
        if (avatar != null) {
            avatarSource.save(avatar)
        }
    }

    suspend fun saveCustomer(customer: Customer) {
        // Clearing first keeps at most one summary from this method in the store.
        accountActivityDataSource.clear()
        accountActivityDataSource.save(customer)
    }
}
