package app.faq.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.faq.usecase.FaqSectionsInteractor
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.faq.FaqSection
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

/**
 * The FAQ sections list: the sub-sections of the given section, or, with no section, every
 * section of the stored questions, downloaded again when the screen opens. A failed download is
 * sent once through events; the stored sections stay on screen.
 */
class FaqSectionsViewModel(
    private val section: FaqSection?,
    private val interactor: FaqSectionsInteractor,
    dispatchers: DispatcherProvider
) : CommonViewModel(dispatchers) {

    private val _state = MutableLiveData<List<FaqSection>>()
    val state: LiveData<List<FaqSection>> = _state

    val events = ChatStateLiveData<Throwable>()

    init {
        if (section != null) {
            _state.value = section.sortedSubSections()
        } else {
            mainScope.launch {
                interactor.observeSections().collect { _state.value = it }
            }
            ioScope.launch {
                try {
                    interactor.refresh()
                } catch (e: Exception) {
                    events.postValue(e)
                }
            }
        }
    }
}
