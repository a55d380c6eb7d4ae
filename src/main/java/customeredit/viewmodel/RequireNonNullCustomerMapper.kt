/*
 * Mapper that unwraps a nullable address and throws NullPointerException when it is null.
 */
package customeredit.viewmodel

import customer.CustomerAddress

class RequireNonNullCustomerMapper :(CustomerAddress?) -> CustomerAddress {
    override fun invoke(address: CustomerAddress?): CustomerAddress {
        return address!!
    }
}
