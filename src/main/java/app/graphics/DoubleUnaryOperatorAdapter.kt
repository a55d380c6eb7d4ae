/*
 * Lets a Kotlin (Double) -> Double function be passed wherever a Java DoubleUnaryOperator is
 * expected.
 */
package app.graphics

import java.util.function.DoubleUnaryOperator

class DoubleUnaryOperatorAdapter(private val function: (Double) -> Double) :
    DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double = function(operand)
}
