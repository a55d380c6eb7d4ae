/*
 * Each banner reads its own string resource and passes it, with the caller's modifier and click
 * handler, to PromoBanner, so only the text differs between them.
 */
package app.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import jaja.asda.co.uk.R
import ui.home.MinimumPaymentBanner

// The home's promotion banners: setting up a Direct Debit and adding an additional cardholder.

@Composable
fun DirectDebitBanner(modifier: Modifier = Modifier, onClick: () -> Unit) =
    PromoBanner(stringResource(R.string.home_banner_direct_debit), modifier, onClick)

@Composable
fun AdditionalCardHolderBanner(modifier: Modifier = Modifier, onClick: () -> Unit) =
    PromoBanner(stringResource(R.string.home_banner_additional_cardholder), modifier, onClick)

/**
 * Draws every promotion banner as a MinimumPaymentBanner in the theme's primary text colour.
 */
@Composable
private fun PromoBanner(text: String, modifier: Modifier, onClick: () -> Unit) =
    MinimumPaymentBanner(text, AppTheme.colors.textPrimary, modifier, onClick)
