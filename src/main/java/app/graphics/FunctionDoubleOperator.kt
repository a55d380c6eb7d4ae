/*
 * Lets a Kotlin (Double) -> Double function be used where Java expects a DoubleUnaryOperator, and
 * calls that function for every applyAsDouble.
 */
package app.graphics

import java.util.function.DoubleUnaryOperator

class SwiftDoubleUnaryOperator(
    val function: (Double) -> Double
) : DoubleUnaryOperator {

    override fun applyAsDouble(
        d: Double
    ): Double {
        return function.invoke(d)
    }
}
