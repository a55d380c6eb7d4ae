/*
 * Contract that merges account transactions and account activities into timeline sections under
 * two flags. DefaultImpls.merge fills in defaults from the mask i, then delegates to the given
 * strategy.
 */
package app.di17;

import java.util.List;

import account.timeline.AccountActivity;
import account.timeline.AccountTransaction;
import app.timeline2.TimelineSection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface MergeStrategy {
    List<TimelineSection> merge(List<AccountTransaction> list, List<AccountActivity> list2, boolean z, boolean z2);

    public final class DefaultImpls {
        public static Object merge(MergeStrategy mergeStrategy, List list, List list2, boolean z, ContinuationImpl continuationImpl, int i) {
            // Mask bit 4 resets the first flag, so i = 4 turns z = true into false; the second
            // flag is always passed as false.
            if ((i & 4) != 0) {
                z = false;
            }
            return mergeStrategy.merge(list, list2, z, false);
        }
    }
}
