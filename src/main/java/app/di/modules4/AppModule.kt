/*
 * Declares a Koin dependency-injection module that registers the app's input validators, so other
 * classes can ask Koin for them instead of constructing them directly. Every binding is a factory,
 * so each request creates a new validator instance. Most validators take the Android context,
 * which Koin supplies only if startKoin was given one.
 */
package app.di.modules4

import app.validation.AccountHolderNameValidator
import app.validation.AccountNumberValidator
import app.validation.AddressLinesValidator
import app.validation.BalanceTransferAmountValidator
import app.validation.CardLastFourValidator
import app.validation.CardNumberValidator
import app.validation.CardholderNameValidator
import app.validation.CvvValidator
import app.validation.EmailValidator
import app.validation.ExpiryDateValidator
import app.validation.FiveCharMatchValidator
import app.validation.ImageFileValidator
import app.validation.PaymentAmountValidator
import app.validation.PasswordValidator as PlainValidator
import app.validation.PostalCodeLengthValidator
import app.validation.PostcodeValidator
import app.validation.RepeatingDigitsValidator
import app.validation.SortCodeValidator
import app.validation.StreetValidator
import app.validation.TownCityValidator
import app.validation.WeakPinValidator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Holding the module in an object property builds it once, when the object is first used.
 */
object AppModule {
    val appModule = module {
        // androidContext() runs when the validator is requested, not when the module is loaded, so
        // a missing context shows up as a failure at that request.
        factory { ExpiryDateValidator(androidContext()) }
        factory { CvvValidator(androidContext()) }
        factory { CardNumberValidator(androidContext()) }
        factory { EmailValidator(androidContext()) }
        factory { PostcodeValidator(androidContext()) }
        factory { AccountNumberValidator(androidContext()) }
        factory { PaymentAmountValidator(androidContext()) }
        factory { SortCodeValidator(androidContext()) }
        factory { AccountHolderNameValidator(androidContext()) }
        factory { AddressLinesValidator(androidContext()) }
        factory { StreetValidator(androidContext()) }
        factory { TownCityValidator(androidContext()) }
        // These validators take no constructor arguments, so they resolve without an Android
        // context.
        factory { FiveCharMatchValidator() }
        factory { WeakPinValidator(androidContext()) }
        factory { CardLastFourValidator(androidContext()) }
        factory { ImageFileValidator(androidContext()) }
        // The alias changes only the local name, so this is still registered and requested as
        // PasswordValidator.
        factory { PlainValidator() }
        factory { RepeatingDigitsValidator() }
        factory { BalanceTransferAmountValidator(androidContext()) }
        factory { CardholderNameValidator(androidContext()) }
        factory { PostalCodeLengthValidator() }
    }
}
