package stacktrace;

public final class StackTraceLimiter implements StackTraceTrimmer {

    public final int maxDepth = 1024;

    public StackTraceLimiter() {}

    /**
     * Keeps the first and the last frames of an over-long trace, maxDepth frames in total.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length > maxDepth) {
            // With maxDepth 1024: tail 512, head 512; an odd maxDepth would give the head the
            // extra frame.
            int tailDepth = maxDepth / 2;
            int headDepth = maxDepth - tailDepth;
            StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
            System.arraycopy(elements, 0, trimmed, 0, headDepth);
            System.arraycopy(elements, elements.length - tailDepth, trimmed, headDepth, tailDepth);
            return trimmed;
        }
        // Traces of maxDepth frames or fewer come back as the same array.
        return elements;
    }
}
