/*
 * Implements four script-level native operations, chosen once by the code given to the
 * constructor: 1 splices an array in place, 0 filters an array through a callback, 2 calls a named
 * method of an object with an array of arguments, and any other code lower-cases a string.
 * evaluate only dispatches on the stored code and passes the raw arguments on. Each operation
 * checks its own argument count and types through Assertions before using them. filter and apply
 * run script callables with the caller's EvalContext.
 */
package app.core;

import h9.Assertions;
import java.util.ArrayList;
import java.util.List;

/**
 * Native functions selected by an operation code.
 */
public final class ArrayFunction extends NativeFunction
{

    public final int operation;

    public ArrayFunction(final int operation) {
        this.operation = operation;
    }

    @Override
    public final JsValue evaluate(final EvalContext evalContext, JsValue... args) {
        // Any code other than 0, 1 or 2 falls through to toLowerCase, so an unexpected code still
        // expects a single string argument.
        switch (operation) {
            case 1:
                return splice(args);
            case 0:
                return filter(evalContext, args);
            case 2:
                return apply(evalContext, args);
            default:
                return toLowerCase(args);
        }
    }

    private JsValue toLowerCase(final JsValue[] args) {
        Assertions.checkArgument(args.length == 1 && args[0] instanceof JsString);
        String string = ((JsString) args[0]).value;
        return new JsString(string.toLowerCase());
    }

    /**
     * Array splice implementation. Removes the given count of elements at the offset, inserts
     * the remaining arguments there and returns the removed elements.
     */
    private JsArray splice(final JsValue... args) {

        int length = args.length;

        Assertions.checkArgument(length >= 3);
        Assertions.checkArgument(args[0] instanceof JsArray);

        JsArray jsArray = (JsArray) args[0];
        int offset = (int) Values.toNumber(args[1]);
        int startIndex;
        // A negative offset counts from the end and a positive one is capped at the size: with 5
        // elements, -2 gives 3, -9 gives 0 and 7 gives 5.
        if (offset < 0) {
            startIndex = Math.max(jsArray.elements.size() + offset, 0);
        } else {
            startIndex = Math.min(offset, jsArray.elements.size());
        }
        // The count is clamped to what is left after the start: count 10 at start 3 of 5 elements
        // becomes 2, and a negative count becomes 0.
        int elementCount = Math.max((int) Values.toNumber(args[2]), 0);
        elementCount = Math.min(elementCount, jsArray.elements.size() - startIndex);
        int endIndex = startIndex + elementCount;
        // The removed range is copied first because subList is a view, and the clear below would
        // otherwise empty the result too.
        List<JsValue> trimmed = new ArrayList<JsValue>(jsArray.elements.subList(startIndex, endIndex));
        List<JsValue> backingList = jsArray.elements;
        // Removal and insertion change the passed array's own element list, so the caller sees the
        // spliced array while only the removed elements are returned.
        backingList.subList(startIndex, endIndex).clear();
        List<JsValue> toAdd = new ArrayList<JsValue>();
        for (int i = 3; i < args.length; i++) {
            toAdd.add(args[i]);
        }
        backingList.addAll(startIndex, toAdd);
        return new JsArray(trimmed);
    }

    /**
     * Array filter implementation, parameters must be a JsArray and a JsFunction.
     */
    private JsArray filter(final EvalContext evalContext, final JsValue... args) {

        Assertions.checkArgument(args.length == 2 && args[0] instanceof JsArray && args[1] instanceof JsFunction);
        JsArray jsArray = (JsArray) args[0];
        JsFunction function = (JsFunction) args[1];
        List<JsValue> originalData = jsArray.elements;
        int originalSize = originalData.size();
        List<JsValue> newData = new ArrayList<JsValue>();
        // Bounding by both the starting size and the current size means elements the callback
        // appends are not visited, and a callback that shrinks the array cannot cause an
        // out-of-range read.
        for (int i = 0; (i < originalSize) && (i < jsArray.elements.size()); i++) {
            // Undefined slots are skipped and never reach the callback or the result.
            if (jsArray.isDefinedAt(i)) {
                // The callback receives the element, its index as a number and the array, and its
                // result is turned into a boolean.
                boolean include = Values.toBoolean(function.callable.invoke(evalContext, originalData.get(i),
                        new JsNumber((double) i), jsArray));
                if (include) {
                    newData.add(originalData.get(i));
                }
            }
        }
        return new JsArray(newData);
    }

    /**
     * Apply function. Expects three arguments: an object, the name of the target function (string),
     * and an array of arguments for that function.
     */
    private JsValue apply(final EvalContext evalContext, final JsValue... args) {
        JsValue r;
        Assertions.checkArgument(args.length == 3 && args[1] instanceof JsString && args[2] instanceof JsArray);
        JsValue target = args[0];
        String propertyName = ((JsString) args[1]).value;
        List<JsValue> params = ((JsArray) args[2]).elements;
        // Properties of the object are looked up before native methods, so a property with the
        // same name hides the native method.
        if (target.properties != null && target.properties.containsKey(propertyName)) {
            final JsValue propertyValue = target.getProperty(propertyName);
            if (!(propertyValue instanceof JsFunction)) {
                throw new IllegalArgumentException(
                        "Apply TypeError: " + propertyName + " is not a function");
            }
            // The function is called with only the listed arguments; the target object is not
            // passed to it.
            r = ((JsFunction) propertyValue).callable
                    .invoke(evalContext, params.toArray(new JsValue[params.size()]));
        } else if (target.hasNativeMethod(propertyName)) {
            NativeCallable nativeCallable = target.getNativeMethod(propertyName);
            // The argument list is copied so that putting the target in front does not change the
            // caller's array, e.g. apply(obj, "m", [a, b]) invokes m with (obj, a, b).
            params = new ArrayList<JsValue>(params);
            params.add(0, target);
            r = nativeCallable.invoke(evalContext, params.toArray(new JsValue[params.size()]));
        } else {
            throw new IllegalArgumentException(
                    "Apply TypeError: object has no " + propertyName + " property");
        }
        return r;
    }
}
