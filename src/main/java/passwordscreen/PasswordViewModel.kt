/*
 * Holds the password screen's inputs and derives validation and button state from them. The
 * password text is mapped into a validator snapshot, which feeds four per-rule selectors and the
 * submit flag. The mismatch and match flags each pair two updaters, one per source, so a change to
 * either field recomputes the result. Every derived stream is lazy and is built on first access.
 */
package passwordscreen

import dispatchers.DispatcherProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.validation.PasswordValidator
import livedata.ChatStateLiveData
import jaja.co.uk.presentation.screens.authorization.LiveDataObserverAdapter as ObserverAdapter
import viewmodel.coroutines.CommonViewModel

class PasswordViewModel(
    val validator: PasswordValidator,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {
    val passwordEvent = ChatStateLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordMatch = MutableLiveData<Boolean>()
    val confirmPassword = MutableLiveData<String>()
    /** Whether the password field has focus. */
    val passwordFieldFocused = MutableLiveData<Boolean>()
    /**
     * Every derived stream reads through getStateLive(), so they all share this single mapped
     * LiveData.
     */
    val stateSource = lazy { password.map(IdvSessionRepositoryHolder(this)) }
    val primaryValue = lazy { getStateLive().map(ValueASelector) }
    val secondaryValue = lazy { getStateLive().map(ValueBSelector) }
    val tertiaryValue = lazy { getStateLive().map(ValueCSelector) }
    val quaternaryValue = lazy { getStateLive().map(ValueDSelector) }
    /**
     * Submit combines the snapshot with passwordMatch rather than with matchState, so the button
     * enables only when passwordMatch holds true.
     */
    val submitEnabled = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(getStateLive(), ObserverAdapter(SubmitEnabledUpdater(passwordMatch, this)))
            addSource(passwordMatch, ObserverAdapter(SubmitEnabledUpdaterReversed(getStateLive(), this)))
        }
    }
    val mismatchState = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(password, ObserverAdapter(MismatchFlagUpdater(confirmPassword, this)))
            addSource(confirmPassword, ObserverAdapter(MismatchFlagUpdaterReversed(password, this)))
        }
    }
    val matchState = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(password, ObserverAdapter(ConfirmMatchUpdater(confirmPassword, this, this@PasswordViewModel)))
            addSource(confirmPassword, ObserverAdapter(ConfirmMatchUpdaterReversed(password, this, this@PasswordViewModel)))
        }
    }

    fun getStateLive(): LiveData<PasswordValidator.Snapshot> {
        return stateSource.value
    }
}
