/*
 * Dispatches on an opcode fixed at construction to script built-ins: 0 slices an array, 1 tests
 * inequality, 2 runs one of two statement lists, 3 returns the first regex match, 4 logs at a
 * named level, and any other value joins a value into one string. Each branch validates its
 * arguments with Assertions first. The join branch works out an escape mode and a character set,
 * then hands each emitted piece to the static escape helper. The separators themselves are
 * appended without escaping.
 */
package app.core;

import common.Assertions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Native functions selected by opcode: slice, inequality, conditional execution, regex match,
 * logging and joining values into an escaped string.
 */
public final class StringFunction extends NativeFunction {
    /**
     * The opcode of this function which determines what method to call.
     */
    public final int opcode;

    public StringFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Escapes a string. Mode 1 URL-encodes it with spaces as %20; mode 2 doubles every backslash
     * and puts a backslash before each character of {@code set}; any other mode returns it unchanged.
     * @param s The string to be escaped.
     * @param mode The escaping mode.
     * @param set The set of characters to be escaped in mode 2.
     */
    public static final String escape(String s, int mode, HashSet<Character> set) {
        switch(mode) {
            case 0:
                // no escaping
                return s;
            case 1:
                // url escaping
                try {
                    // URLEncoder writes spaces as '+' and literal pluses as %2B, so only spaces
                    // are rewritten here. For example, "a b+c" becomes "a+b%2Bc" and then
                    // "a%20b%2Bc". If the encoding were unavailable, the input would be returned
                    // as is.
                    s = URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20");
                } catch (UnsupportedEncodingException e) {
                }
                return s;
            case 2:
                // backslash escaping
                s = s.replace("\\", "\\\\");
                Iterator<Character> it = set.iterator();
                while (it.hasNext()) {
                    String current = it.next().toString();
                    String valueOf = String.valueOf(current);
                    s = s.replace(current, valueOf.length() != 0 ? "\\".concat(valueOf) : new String("\\"));
                }
                return s;
            default:
                break;
        }
        return s;
    }

    @Override
    public final JsValue evaluate(EvalContext evalContext, JsValue... args) {
        int index = 0;
        switch (opcode) {
            // slice(array, start, end)
            case 0:
                int l = args.length;
                Assertions.checkArgument(l == 2 || l == 3);
                Assertions.checkArgument(args[0] instanceof JsArray);
                JsArray value1 = (JsArray) args[0];
                // The start index counts from the end when negative and is clamped to the array
                // size. For size 5, a start of -2 becomes 3 and a start of 9 becomes 5.
                index = (int)Coercion.toInteger(args[1]);
                if (index < 0) {
                    index = Math.max(value1.elements.size() + index, 0);
                } else {
                    index = Math.min(index, value1.elements.size());
                }
                int length2 = value1.elements.size();
                if (l == 3) {
                    // The optional end index is normalized the same way as the start and defaults
                    // to the array size.
                    length2 = (int)Coercion.toInteger(args[2]);
                    if (length2 < 0) {
                        length2 = Math.max(value1.elements.size() + length2, 0);
                    } else {
                        length2 = Math.min(length2, value1.elements.size());
                    }
                }
                // Taking the larger of start and end turns an end before the start into an empty
                // result. For example, start 3 with end 1 gives subList(3, 3). Copying into a new
                // ArrayList detaches the result from the source list.
                ArrayList<? extends JsValue<?>> ret = new ArrayList<>(value1.elements.subList(index, Math.max(index, length2)));
                return new JsArray(ret);
            // inequality
            case 1:
                Assertions.checkArgument(args.length == 2);
                // The result is the negation of Coercion.areEqual, called with the two arguments
                // in reverse order.
                return new JsBoolean(!Coercion.areEqual(args[1], args[0]));
            // runs the statements of args[1] if args[0] is truthy, otherwise those of args[2]
            case 2:
                l = args.length;
                Assertions.checkArgument(l == 2 || l == 3);
                Assertions.checkArgument(args[1] instanceof JsArray);
                if (l == 3) {
                    Assertions.checkArgument(args[2] instanceof JsArray);
                }
                ArrayList<JsValue<?>> whitelist = new ArrayList();
                JsValue name = args[0];
                // A falsy condition without a third argument leaves the empty list, so no
                // statements run.
                if (Coercion.isTruthy(name)) {
                    whitelist = ((JsArray) args[1]).elements;
                } else if (l > 2) {
                    whitelist = ((JsArray) args[2]).elements;
                }
                JsCompletion eval = Completions.executeStatements(evalContext, whitelist);
                // A control-flow completion from the executed statements is returned so it reaches
                // the caller; any ordinary result is replaced by UNDEFINED.
                if (Completions.isControlFlow(eval)) {
                    return eval;
                }
                return JsCompletion.UNDEFINED;
            // first regex match, or null
            case 3:
                l = args.length;
                Assertions.checkArgument(l == 1 || l == 2);
                Assertions.checkArgument(args[0] instanceof JsString);
                String toMatch = ((JsString) args[0]).value;
                // With no pattern argument the regex is empty, which matches at position 0, so a
                // one-argument call returns an array holding an empty string.
                String regexPat = (l >= 2) ? Coercion.asString(args[1]) : "";
                Pattern pattern = Pattern.compile(regexPat);
                Matcher matcher = pattern.matcher(toMatch);
                if (matcher.find()) {
                    ArrayList<JsValue<?>> value = new ArrayList<JsValue<?>>();
                    // Only the whole first match (group 0) is returned; capturing groups are not
                    // included.
                    value.add(new JsString(matcher.group()));
                    return new JsArray(value);
                } else {
                    return JsCompletion.NULL;
                }
            // log(level, message) with level "e", "i", "v" or "w"
            case 4:
                Assertions.checkArgument(args.length == 2);
                Assertions.checkArgument(args[0] instanceof JsString);
                String arg1 = Coercion.asString(args[1]);
                String x = ((JsString) args[0]).value;
                // The hash code of a one-character string equals its character code, so the switch
                // narrows the candidates and equals confirms them. For example, "e" maps to 0,
                // while "ee" hashes elsewhere and maps to -1.
                int lastChar = x.hashCode();
                switch (lastChar) {
                    case 101: // e
                        index = x.equals("e") ? 0 : -1;
                        break;
                    case 105: // i
                        index = x.equals("i") ? 1 : -1;
                        break;
                    case 118: // v
                        index = x.equals("v") ? 2 : -1;
                        break;
                    case 119: // w
                        index = x.equals("w") ? 3 : -1;
                        break;
                    default:
                        index = -1;
                }
                switch (index) {
                    case 0:
                        Log2.error(arg1);
                        break;
                    case 1:
                        Log2.info(arg1);
                        break;
                    case 2:
                        Log2.verbose(arg1);
                        break;
                    case 3:
                        Log2.warning(arg1);
                        break;
                    default:
                        // Any other level, including an empty string, throws
                        // IllegalArgumentException with the level text appended.
                        throw new IllegalArgumentException((((JsString) args[0]).value.length() != 0) ? "Invalid logging level: ".concat(((JsString) args[0]).value) : new String("Invalid logging level: "));
                }
                return JsCompletion.UNDEFINED;
            // join(value, escapeMode, separator, keyValueSeparator)
            default:
                int length1 = args.length;
                // The value to join is required. The entry separator defaults to an empty string
                // and the key-value separator to "=" when their arguments are absent or UNDEFINED.
                Assertions.checkArgument(length1 > 0);
                JsValue map = args[0];
                JsValue completion = JsCompletion.UNDEFINED;
                JsValue mode = (length1 > 1) ? args[1] : completion;
                String separator = "";
                if (length1 > 2 && (completion = args[2]) != JsCompletion.UNDEFINED) {
                    separator = Coercion.asString(completion);
                }
                String key = "=";
                if (length1 > 3 && (completion = args[3]) != JsCompletion.UNDEFINED) {
                    key = Coercion.asString(completion);
                }
                HashSet<Character> newCharSet = null;
                int escapeMode = 0;
                // choose the escaping mode; an unknown mode yields an empty string
                if (mode != JsCompletion.UNDEFINED) {
                    Assertions.checkArgument(mode instanceof JsString);
                    if ("url".equals(mode.getValue())) {
                        escapeMode = 1;
                    } else if ("backslash".equals(mode.getValue())) {
                        escapeMode = 2;
                        newCharSet = new HashSet<>();
                        // In backslash mode, every character of both separators is added to the
                        // escape set, so those characters inside keys or values get a backslash
                        // prefix. The backslash itself is removed because escape already doubles
                        // it.
                        for (int i1 = 0; i1 < separator.length(); i1++) {
                            newCharSet.add(separator.charAt(i1));
                        }
                        for (int i1 = 0; i1 < key.length(); i1++) {
                            newCharSet.add(key.charAt(i1));
                        }
                        newCharSet.remove('\\');
                    } else {
                        return new JsString("");
                    }
                }
                boolean first = true;
                StringBuilder builder = new StringBuilder();
                // Array elements are coerced to strings, escaped and separated. For example, ["a
                // b", "c"] with "url" and "&" yields "a%20b&c".
                if (map instanceof JsArray) {
                    JsArray mapArray = (JsArray) map;
                    Iterator<JsValue<?>> iter = mapArray.elements.iterator();
                    while (iter.hasNext()) {
                        JsValue<?> next = iter.next();
                        if (!first) {
                            builder.append(separator);
                        }
                        builder.append(escape(Coercion.asString(next), escapeMode, newCharSet));
                        first = false;
                    }
                } else if (map instanceof MapValue) {
                    MapValue mapValue = (MapValue) map;
                    // For a map, each entry becomes escaped key, key-value separator, escaped
                    // value, with entries in keySet iteration order. For example, {x: 1, y: 2}
                    // with "&" yields "x=1&y=2" in that order.
                    Iterator<String> iter = mapValue.map.keySet().iterator();
                    while (iter.hasNext()) {
                        String next = iter.next();
                        if (!first) {
                            builder.append(separator);
                        }
                        String item = Coercion.asString((JsValue) mapValue.map.get(next));
                        builder.append(escape(next, escapeMode, newCharSet));
                        builder.append(key);
                        builder.append(escape(item, escapeMode, newCharSet));
                        first = false;
                    }
                } else {
                    // Any other value is coerced to a single string and escaped, with no
                    // separators added.
                    builder.append(escape(Coercion.asString(map), escapeMode, newCharSet));
                }
                return new JsString(builder.toString());
        }
    }
}
