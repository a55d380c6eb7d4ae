/*
 * Holds one navigation flag for the confirm-email chat fragment, read from a bundle with false as
 * its default, with equality, hash and string forms based on that flag alone.
 */
package app.email.args;

public final class ConfirmEmailChatFragmentArgs {
    public final boolean finishActivityOnCompletion;

    public ConfirmEmailChatFragmentArgs() {
        this(false);
    }

    public ConfirmEmailChatFragmentArgs(boolean finishActivityOnCompletion) {
        this.finishActivityOnCompletion = finishActivityOnCompletion;
    }

    /**
     * A bundle without the key yields false, the same as the no-argument constructor.
     */
    public static ConfirmEmailChatFragmentArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(ConfirmEmailChatFragmentArgs.class.getClassLoader());
        return new ConfirmEmailChatFragmentArgs(bundle.getBoolean("finishActivityOnCompletion", false));
    }

    @Override
    public String toString() {
        return "ConfirmEmailChatFragmentArgs(finishActivityOnCompletion=" + finishActivityOnCompletion + ")";
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, in line with equals comparing only this flag.
        int result = finishActivityOnCompletion ? 1 : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmEmailChatFragmentArgs)) return false;

        ConfirmEmailChatFragmentArgs that = (ConfirmEmailChatFragmentArgs) other;
        if (finishActivityOnCompletion != that.finishActivityOnCompletion) return false;

        return true;
    }
}
