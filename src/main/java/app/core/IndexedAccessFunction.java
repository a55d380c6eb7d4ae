/*
 * Dispatches on an opcode fixed at construction to one of four script built-ins. Opcode 0 shifts
 * an array, 1 negates truthiness, 2 reads a property of an array, string or object, and any other
 * value runs lastIndexOf on a string. Each branch checks its argument count and types with
 * Assertions before using them. Shift mutates the JsArray's element list in place rather than
 * copying it.
 */
package app.core;

import common.Assertions;

import java.util.ArrayList;

/**
 * Native functions selected by opcode: array shift, logical not, property access and
 * lastIndexOf.
 */
public final class IndexedAccessFunction extends NativeFunction {
    public final int opcode;

    public IndexedAccessFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final JsValue evaluate(EvalContext context, JsValue... args) {
        switch (opcode) {
            case 0:
                // shift: removes and returns the first element, or undefined if there is none
                Assertions.checkArgument(args.length == 1);
                Assertions.checkArgument(args[0] instanceof JsArray);
                ArrayList<JsValue<?>> array = ((JsArray) args[0]).elements;
                JsValue<?> undefinedValue = JsCompletion.UNDEFINED;
                // The first element is removed from the shared list, so [a, b] returns a and
                // leaves [b]; an empty array returns UNDEFINED and stays unchanged.
                return (!array.isEmpty()) ? array.remove(0) : undefinedValue;
            case 1:
                // invert
                Assertions.checkArgument(args.length == 1);
                return new JsBoolean(!Coercion.isTruthy(args[0]));
            case 2:
                Assertions.checkArgument(args.length == 2);
                JsValue<?> value = args[0];
                JsValue<?> index = args[1];
                // The receiver must be a string or a non-primitive value, and both operands must
                // be plain values rather than control-flow completions.
                Assertions.checkArgument(value instanceof JsString || !Completions.isPrimitive(value));
                Assertions.checkArgument(!Completions.isControlFlow(value));
                Assertions.checkArgument(!Completions.isControlFlow(index));
                String key = Coercion.asString(index);
                if (value instanceof JsArray) {
                    JsArray arrayValue = (JsArray) value;
                    if ("length".equals(key)) {
                        return new JsNumber((double) arrayValue.elements.size());
                    }
                    double i = Coercion.toNumber(index);
                    // An index is used only if it is integral and its string form round-trips, so
                    // key "2" reads element 2, while "02" or "2.5" fall through to getProperty.
                    if (i == Math.floor(i)) {
                        int idx = (int) i;
                        if (key.equals(Integer.toString(idx))) {
                            JsValue<?> element = arrayValue.getElement(idx);
                            // An UNDEFINED element is not returned here; the lookup continues to
                            // getProperty below.
                            if (element != JsCompletion.UNDEFINED) {
                                return element;
                            }
                        }
                    }
                } else if (value instanceof JsString) {
                    JsString stringValue = (JsString) value;
                    if ("length".equals(key)) {
                        return new JsNumber((double) stringValue.value.length());
                    } else {
                        double i = Coercion.toNumber(index);
                        if (i == Math.floor(i)) {
                            int idx = (int) i;
                            if (key.equals(Integer.toString(idx))) {
                                // Out-of-range indices on a string, such as 5 on "abc", yield
                                // UNDEFINED, and strings never reach getProperty.
                                if (idx >= 0 && idx < stringValue.value.length()) {
                                    return new JsString(String.valueOf(stringValue.value.charAt(idx)));
                                }
                            }
                        }
                    }
                    return JsCompletion.UNDEFINED;
                }
                // Arrays whose key is not a usable index, and all non-string objects, resolve the
                // key through getProperty.
                return value.getProperty(key);
            default:
                int l = args.length;
                Assertions.checkArgument(l == 2 || (l == 3));
                Assertions.checkArgument(args[0] instanceof JsString);
                String text = ((JsString) args[0]).value;
                String search = Coercion.asString(args[1]);
                // The optional third argument is the start position; if it is missing or coerces
                // to NaN, the search starts from positive infinity, which means the end of the
                // string.
                double l2 = l == 3 && (!Double.isNaN(Coercion.toNumber(args[2]))) ?
                        Coercion.toInteger(args[2]) : Double.POSITIVE_INFINITY;
                // The start is clamped to the range 0 to the text length. For example, "abcabc"
                // searched for "b" from 10 is clamped to 6 and yields 4, while a start of -3
                // becomes 0 and matches only at index 0.
                l2 = Math.min(Math.max(l2, 0), text.length());
                return new JsNumber((double) text.lastIndexOf(search, (int) l2));
        }
    }
}
