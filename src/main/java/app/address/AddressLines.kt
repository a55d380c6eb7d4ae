package app.address

import android.content.Context
import app.money.AddressFormatter
import customer.CustomerAddress

/** This address's lines, as [AddressFormatter] writes them, joined with [separator]. */
fun CustomerAddress.joinAddressLines(context: Context, separator: String): String =
    AddressFormatter.format(this, context).lines().joinToString(separator)

/** The address's lines joined with [separator]. */
fun formatAddress(address: CustomerAddress, context: Context, separator: String): String =
    address.joinAddressLines(context, separator)
