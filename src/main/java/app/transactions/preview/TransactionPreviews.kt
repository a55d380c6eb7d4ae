/*
 * Holds preview lambdas that render sample transaction rows and a pending-transactions header,
 * plus a public loading placeholder. Each lambda is created by b_2.c with a fixed integer key.
 * When its masked flags match and composer.s() returns true, a lambda only calls composer.z();
 * otherwise it builds its sample. Rows that pass a color read ExtendedColors through the composer
 * first.
 */
package app.transactions.preview

import androidx.compose.material3.u3_2
import app.activity.model.TransactionItem
import app.theme.AppTheme
import app.theme.ExtendedColors
import app.graphics.Color
import app.graphics.SolidColor
import graphics.vector.ImageVector
import graphics.vector.PathBuilder
import graphics.vector.o_2
import jaja.asda.co.uk.R
import m0.a_2
import p0.Composer
import p0.f0_2
import app.layout.SubcomposeAsyncImageScope
import fenralia.b_2

object TransactionPreviews {
    private val UberTransactionPreview = b_2.c(false, 899931403, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            // Reached only when changed masked by 11 equals 2 and composer.s() is true. For
            // changed = 6, 6 and 11 = 2, so s() decides; for changed = 4 the mask gives 0 and the
            // row is always drawn.
            composer.z()
        } else {
            val composableLambdaInstance = f0_2.a_5
            // The color read is enclosed between e(-756821890) and H(), the same pairing that
            // ProblemTransferPreview uses.
            composer.e(-756821890)
            val colors = composer.w(AppTheme.LocalExtendedColors) as ExtendedColors
            composer.H()

            // indebted is the only named argument and stays in its positional slot, so all
            // arguments must keep TransactionRow's parameter order.
            TransactionComponents.TransactionRow(
                "Uber",
                "£50.00",
                "12:00 AM",
                true,
                TransactionIcon.Category("JM"),
                NoOpCallback,
                indebted = false,
                "#Transportation",
                null,
                Color(colors.categoryRowColor),
                composer,
                115019190,
                0
            )
        }
        Unit
    })

    /**
     * Differs from the first row by indebted = true and an AdditionalCardHolderIcon in the slot
     * the first leaves null. It passes null for the color and so skips the ExtendedColors read.
     */
    private val UberTransactionWithCategoryPreview = b_2.c(false, -361105644, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            composer.z()
        } else {
            val composableLambdaInstance = f0_2.a_5
            TransactionComponents.TransactionRow(
                "Uber",
                "£50.00",
                "12:00 AM",
                true,
                TransactionIcon.Category("JM"),
                NoOpCallbackAlt,
                indebted = true,
                "#Transportation",
                TransactionItem.TransactionIcon.AdditionalCardHolderIcon("JM"),
                null,
                composer,
                14355894,
                512
            )
        }
        Unit
    })

    /**
     * A row with null amount and null callback that uses a drawable image instead of initials and
     * is colored from problemRowColor.
     */
    private val ProblemTransferPreview = b_2.c(false, -1272835435, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            composer.z()
        } else {
            val composableLambdaInstance = f0_2.a_5
            // The resource id is an Int, which Image accepts because its model is typed Any.
            val icon = TransactionIcon.Image(R.drawable.transaction_default_icon)
            composer.e(-756821890)
            val colors = composer.w(AppTheme.LocalExtendedColors) as ExtendedColors
            composer.H()
            TransactionComponents.TransactionRow(
                "Problem with transfer",
                null,
                "12:31 PM",
                false,
                icon,
                null,
                indebted = false,
                "problem with the money",
                null,
                Color(colors.problemRowColor),
                composer,
                12815798,
                320
            )
        }
        Unit
    })

    /**
     * Public, unlike the previews. It receives a SubcomposeAsyncImageScope and a state before the
     * composer but uses neither.
     */
    val ImageLoadingPlaceholder = b_2.c(
        false,
        2129408313,
        { scope: SubcomposeAsyncImageScope, state: p5.c_2.b_2.c_3, composer: Composer, flags: Int ->

            if ((flags and 641) == 128 && composer.s()) {
                // Here the mask is 641 and the target is 128. For flags = 128 the result is 128,
                // so s() decides; for flags = 129 it stays 129, so the placeholder is drawn.
                composer.z()
            } else {
                val composableLambdaInstance = f0_2.a_5
                u3_2.a(
                    null,
                    0L,
                    0.0f,
                    0L,
                    0,
                    composer,
                    0,
                    31
                )
            }
            Unit
        }
    )

    private val PendingTransactionsPreview = b_2.c(false, 865705084, { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            composer.z()
        } else {
            val composableLambdaInstance = f0_2.a_5
            // a_2.a is shared static state. After any run stores the vector, every later run
            // reuses that same instance and skips building the path.
            var materialIcon: ImageVector? = a_2.a
            // Builds the outlined help icon once and caches it
            if (materialIcon == null) {
                // Edits to this builder or the path below only take effect on a first build,
                // because later runs return the cached vector.
                val builder = ImageVector.Builder("Outlined.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fillType = o_2.a
                val fill = SolidColor(Color.b)
                val path = PathBuilder()
                path.i(11.0f, 18.0f)
                path.f(2.0f)
                path.m(-2.0f)
                path.f(-2.0f)
                path.m(2.0f)
                path.b()
                path.i(12.0f, 2.0f)
                path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.k(4.48f, 10.0f, 10.0f, 10.0f)
                path.k(10.0f, -4.48f, 10.0f, -10.0f)
                path.j(17.52f, 2.0f, 12.0f, 2.0f)
                path.b()
                path.i(12.0f, 20.0f)
                path.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.k(3.59f, -8.0f, 8.0f, -8.0f)
                path.k(8.0f, 3.59f, 8.0f, 8.0f)
                path.k(-3.59f, 8.0f, -8.0f, 8.0f)
                path.b()
                path.i(12.0f, 6.0f)
                path.d(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                path.f(2.0f)
                path.d(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.k(2.0f, 0.9f, 2.0f, 2.0f)
                path.d(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                path.f(2.0f)
                path.d(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                path.d(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                path.b()
                ImageVector.Builder.a(builder, path.a, fill)
                materialIcon = builder.b()
                // materialIcon is assigned first, so the header below and the cache hold the same
                // vector.
                a_2.a = materialIcon
            }
            TransactionComponents.SectionHeader(
                "Pending transactions",
                materialIcon,
                null,
                null,
                composer,
                6,
                12
            )
        }
        Unit
    })
}
