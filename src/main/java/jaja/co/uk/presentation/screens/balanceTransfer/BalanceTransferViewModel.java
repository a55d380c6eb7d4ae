/*
 * Derives the screen's input state from two pieces of mutable state: the chosen offer and the list
 * of transfer values. The two state flows are combined, with the offer held back until it is
 * non-null. Each combined pair runs through InputCombiner, which sums the transfer amounts and
 * compares the total with threshold. The result is exposed as LiveData tied to the main scope's
 * context. Callers drive it by writing to selectedAccount and selectedTransfers; threshold is only
 * read when a pair is combined, so changing it alone emits nothing.
 */
package jaja.co.uk.presentation.screens.balanceTransfer;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.ResultKt;

import dispatchers.DispatcherProvider;

import balancetransfer.BalanceTransferOffer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.coroutines.CommonViewModel;
import viewmodel.coroutines.ViewModelDefaults;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BalanceTransferViewModel extends CommonViewModel {
    public final LiveData<BalanceTransferInput> state;
    /**
     * Starts null, and because of filterNotNull the state emits nothing until an offer is set
     * here.
     */
    public final MutableStateFlow<BalanceTransferOffer> selectedAccount = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts empty, so the first emission after an offer is set is the loading state. Assign a new
     * list rather than mutating this one, because a state flow emits only when its value changes.
     */
    public final MutableStateFlow<List<BalanceTransferValue>> selectedTransfers = StateFlowKt.MutableStateFlow(new ArrayList<>());
    /**
     * Defaults to 0.0 and is compared strictly, so a total equal to it counts as failed; its
     * current value is also copied into each emitted input.
     */
    public double threshold;

    public BalanceTransferViewModel(DispatcherProvider analyticsTracker) {
        super(analyticsTracker, ViewModelDefaults.DefaultErrorReporter.INSTANCE);
        // Combines the selected transfers with the offer into the screen's input state.
        Flow input = FlowKt.flowCombine(this.selectedTransfers, FlowKt.filterNotNull(this.selectedAccount),
                new InputCombiner(null));
        // asLiveData collects the combined flow only while the LiveData has active observers,
        // using the main scope's coroutine context.
        this.state = FlowLiveDataConversions.asLiveData(input, getMainScope().getCoroutineContext());
    }

    /**
     * Coroutine body that combine calls with each (transfers, offer) pair; L$0 and L$1 carry those
     * arguments from invoke into invokeSuspend.
     */
    @DebugMetadata(c = "jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel$input$1", f =
            "BalanceTransferViewModel.kt", l = {}, m = "invokeSuspend")
    final class InputCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object>
                {
                    public List L$0;
                    public BalanceTransferOffer L$1;

                    public InputCombiner(Continuation continuation) {
                        super(3, (Continuation) continuation);
                    }

                    // Builds a fresh instance for each call so each pair gets its own fields, then
                    // runs the body directly without suspending.
                    @Override
                    public final Object invoke(Object list, Object balanceTransferOffer, Object continuation) {
                        InputCombiner inputCombiner = new InputCombiner((Continuation) continuation);
                        inputCombiner.L$0 = (List) list;
                        inputCombiner.L$1 = (BalanceTransferOffer) balanceTransferOffer;
                        return inputCombiner.invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object obj) {
                        BalanceTransferInput.BalanceTransferInputState inputState;
                        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        // Rethrows if the resumed value is a failure result; invoke always passes
                        // Unit, which is not one.
                        ResultKt.throwOnFailure(obj);
                        List list = (List) this.L$0;
                        BalanceTransferOffer balanceTransferOffer = this.L$1;
                        // An empty list means there are no transfers yet, so the state is loading
                        // whatever the threshold.
                        if (list.isEmpty()) {
                            inputState = BalanceTransferInput.BalanceTransferInputState.BalanceTransferInputLoading.INSTANCE;
                        } else {
                            double total = 0.0d;
                            for (BalanceTransferValue value : (List<BalanceTransferValue>) list) {
                                total += value.getAmountToTransfer();
                            }
                            // Example: with threshold 100.0, amounts 60.0 and 50.0 sum to 110.0
                            // and give Initial, while 40.0 and 60.0 sum to exactly 100.0 and give
                            // Failed.
                            inputState = total > BalanceTransferViewModel.this.threshold ? BalanceTransferInput.BalanceTransferInputState.BalanceTransferInputInitial.INSTANCE : BalanceTransferInput.BalanceTransferInputState.BalanceTransferInputFailed.INSTANCE;
                        }
                        // The offer, the unsummed list and the threshold read at this moment
                        // travel alongside the chosen state.
                        return new BalanceTransferInput(inputState, balanceTransferOffer, list, BalanceTransferViewModel.this.threshold);
                    }
                }
}
