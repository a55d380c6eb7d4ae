/*
 * Implements six script-level native operations chosen by the constructor's code: 0
 * percent-encodes a URI string, 1 reduces an array through a callback, 2 compares two values, 3
 * runs a for-in loop body, 4 takes one character of a string, and any other code searches a string
 * for a regular expression. evaluate only dispatches; each operation validates its own arguments
 * with Assertions. reduce and forIn run script code with the caller's EvalContext, and forIn also
 * writes the loop variable into it. encodeUri is public and static, so it works without an
 * instance.
 */
package app.core;

import h9.Assertions;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** Native functions selected by an operation code. */
public final class StringFunction2 extends NativeFunction
{

    public final int operation;

    public StringFunction2(final int operation) {
        this.operation = operation;
    }

    @Override
    public final JsValue evaluate(final EvalContext evalContext, JsValue... args) {
        switch (operation) {
            case 0:
                return urlEncode(args);
            case 1:
                return reduce(evalContext, args);
            case 2:
                return equals(args);
            case 3:
                return forIn(evalContext, args);
            case 4:
                return charAt(args);
            default:
                return matches(args);
        }
    }

    public static String encodeUri(final String s, final String safe)
            throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Charset utf8 = Charset.forName("UTF-8");

        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // Characters in the safe set are copied unchanged; every other character is replaced
            // by its UTF-8 bytes in percent form.
            if (safe.indexOf(c) != -1) {
                sb.append(c);
                i++;
                continue;
            }

            int dataIndex;
            // A high surrogate must be followed by a low one so the pair is encoded together as
            // one code point; a lone surrogate of either kind makes the whole call fail.
            if (Character.isHighSurrogate(c)) {
                if (i + 1 >= s.length()) {
                    throw new UnsupportedEncodingException();
                }
                if (!Character.isLowSurrogate(s.charAt(i + 1))) {
                    throw new UnsupportedEncodingException();
                }
                dataIndex = 2;
            } else if (Character.isLowSurrogate(c)) {
                throw new UnsupportedEncodingException();
            } else {
                dataIndex = 1;
            }

            byte[] data = s.substring(i, i + dataIndex).getBytes(utf8);
            for (int j = 0; j < data.length; j++) {
                sb.append("%");
                // Each byte is written as its high then low four bits in upper-case hex, with the
                // mask removing sign extension of negative bytes: "é" has UTF-8 bytes C3 A9 and
                // becomes "%C3%A9".
                sb.append(Character.toUpperCase(Character.forDigit((data[j] >> 4) & 0xf, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(data[j] & 0xf, 16)));
            }

            i += dataIndex;
        }
        return sb.toString().replaceAll(" ", "%20");
    }

    /** Url encode a string.
     *
     * @return a JsString where each character outside the safe set is replaced with a percent
     * sign followed by the hexadecimal values of its UTF-8 bytes, or undefined if the string
     * cannot be encoded.
     */
    private JsValue urlEncode(final JsValue[] args) {
        JsValue url;
        if (args.length > 0) {
            url = args[0];
            // A missing argument is treated as undefined, while a null array slot fails the check.
            Assertions.checkNotNull(url);
        } else {
            url = JsCompletion.UNDEFINED;
        }
        String urlString = Values.toStringValue(url);
        try {
            // '%' is not in the safe set, so existing percent signs are encoded again; letters,
            // digits and URI punctuation stay as they are.
            url = new JsString(encodeUri(urlString,
                    "#;/?:@&=+$,abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                            "-_.!~*'()0123456789"));
        } catch (UnsupportedEncodingException e) {
            // An unpaired surrogate makes the result undefined instead of raising an error.
            url = JsCompletion.UNDEFINED;
        }
        return url;
    }

    /** Array reduce function: parameters must be a JsArray and a JsFunction and optionally
     * the initial value for the reduce.
     */
    private JsValue reduce(final EvalContext evalContext, final JsValue... args) {
        JsValue reduced;
        Assertions.checkArgument(args.length == 2 || args.length == 3);
        Assertions.checkArgument(args[0] instanceof JsArray);
        Assertions.checkArgument(args[1] instanceof JsFunction);
        JsArray jsArray = (JsArray) args[0];
        JsFunction function = (JsFunction) args[1];
        final List<JsValue> originalData = jsArray.elements;
        int originalSize = originalData.size();
        int i = 0;

        // With an explicit initial value, reduction starts at index 0.
        if (args.length == 3) {
            reduced = args[2];
        } else {
            // An empty array with no initial value fails here.
            Assertions.checkState(originalSize > 0);
            /* find a valid initial value */
            reduced = jsArray.get(0);
            boolean valid = true;
            for (i = 0; i < originalSize; i++) {
                if (jsArray.isDefinedAt(i)) {
                    reduced = jsArray.get(i);
                    i++;
                    valid = false;
                    break;
                }
            }
            // The check fails when every slot is undefined, since no starting value was found.
            Assertions.checkState(!valid);
        }

        // The same double bound as in array filtering: elements appended by the callback are
        // ignored and shrinking cannot read past the end.
        for (; (i < originalSize) && (i < jsArray.elements.size()); i++) {
            if (jsArray.isDefinedAt(i)) {
                // The callback receives the accumulator, the element, its index as a number and
                // the array, and its result becomes the new accumulator.
                reduced = function.callable.invoke(evalContext, reduced, originalData.get(i),
                        new JsNumber((double) i), jsArray);
            }
        }

        return reduced;
    }

    /** matches(string, pattern, ignoreCase)
     *
     *  Returns whether or not the regex is found inside the string, ignoring case
     *  when the third argument is "true".
     */
    private JsBoolean matches(final JsValue... args) {
        Assertions.checkArgument(args.length == 2 || args.length == 3);
        String searchString = Values.toStringValue(args[0]);
        String regexp = Values.toStringValue(args[1]);
        // UNICODE_CASE only matters once CASE_INSENSITIVE is added below.
        int flags = Pattern.UNICODE_CASE;
        // Only a third argument whose string form is "true", in any letter case, turns on
        // case-insensitive matching.
        if (args.length >= 3 && "true".equalsIgnoreCase(Values.toStringValue(args[2]))) {
            flags |= Pattern.CASE_INSENSITIVE;
        }
        try {
            // find looks for the pattern anywhere, so ("abc", "b") is true without matching the
            // whole string.
            Matcher matcher = Pattern.compile(regexp, flags).matcher(searchString);
            return new JsBoolean(matcher.find());
        } catch (PatternSyntaxException e) {
            // An invalid pattern gives false rather than an error.
            return new JsBoolean(Boolean.FALSE);
        }
    }

    /** Implementation of a for-in loop. Binds the loop variable in the
     *  evaluation context. */
    private JsValue forIn(final EvalContext evalContext, final JsValue... args) {
        Assertions.checkArgument(args.length == 3 && args[0] instanceof JsString);
        String variableName = ((JsString) args[0]).value;
        // The loop variable must already exist in the context; it is only assigned here, not
        // declared.
        Assertions.checkArgument(evalContext.hasVariable(variableName));
        JsValue iterator = args[1];
        Assertions.checkNotNull(iterator);
        JsValue block = args[2];
        Assertions.checkArgument(block instanceof JsArray);
        List<JsValue> code = ((JsArray) block).elements;
        Iterator<JsValue> it = iterator.iterator();
        while (it.hasNext()) {
            JsValue element = it.next();
            // Each element is assigned before the block runs, so after the loop the variable keeps
            // the last element reached.
            evalContext.assignVariable(variableName, element);
            JsCompletion r = Completions.executeBlock(evalContext, code);
            // A break completion ends the loop, a return completion is passed up unchanged so the
            // enclosing function can return, and any other completion moves on to the next
            // element.
            if (r == JsCompletion.BREAK) {
                break;
            } else if (r.isReturn) {
                return r;
            }
        }
        return JsCompletion.UNDEFINED;
    }

    private JsValue equals(final JsValue... args) {
        Assertions.checkArgument(args.length == 2);
        // Equality is decided entirely by Values.areEqual.
        return new JsBoolean(Values.areEqual(args[0], args[1]));
    }

    private JsValue charAt(final JsValue[] args) {
        Assertions.checkArgument(args.length == 1 || args.length == 2);
        Assertions.checkArgument(args[0] instanceof JsString);
        String string = ((JsString) args[0]).value;
        int index = 0;
        if (args.length == 2) {
            // The index defaults to 0 and a fractional index is truncated, so 1.9 reads position
            // 1.
            index = (int) Values.toNumber(args[1]);
        }
        // Negative or too-large indexes give an empty string instead of an error, e.g. ("abc", 5)
        // gives "".
        if (index < 0 || index >= string.length()) {
            return new JsString("");
        }
        return new JsString(String.valueOf(string.charAt(index)));
    }
}
