/*
 * Loads a transaction's tags, combines them with the typed input to build autocomplete
 * suggestions, and saves the tags back. Both tags and tagInput feed the suggestions mediator,
 * which emits only once both have a value. Each emission cancels the previous suggestion job and
 * starts a new one. Remote popular tags are fetched once into allTags and are offered only while
 * the input is empty. addTag reuses the spelling of a matching suggestion, and putTags writes the
 * list to the repository and then signals tagsSaved.
 */
package transaction.tags

import android.annotation.SuppressLint
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.transaction.PayeeListSource
import app.transaction.PayloadSource
import app.transaction.RecordRepository
import dispatchers.DispatcherProvider
import jaja.co.uk.presentation.screens.authorization.LiveDataObserverAdapter as ObserverAdapter
import livedata.ChatStateLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

@SuppressLint("DefaultLocale")
class TransactionTagsViewModel(
  private val tagRepository: RecordRepository,
  private val remoteTags: PayeeListSource,
  private val tagSearch: PayloadSource,
  private val transactionId: String,
  analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

  private var job: Job? = null

  /**
   * Blank input skips the search entirely; otherwise search results already present in tags are
   * dropped, ignoring case. For example, tags [Food] removes the result "food".
   */
  private suspend fun filterSuggestions(tags: List<String>, input: String): List<String> =
    if (input.isBlank()) {
      emptyList()
    } else {
      tagSearch.fetchPayload(input).filter { suggestCapitalized ->
        !tags.map {
          it.lowercase()
        }.contains(suggestCapitalized.lowercase())
      }
    }

  private val suggestionsObserver = Observer<Pair<List<String>, String>> { value ->
    job?.cancel()
    // Cancelling first means only the latest input's results are kept, so a slow older search
    // cannot overwrite newer suggestions.
    job = mainScope.launch { populateTagsSuggestions(value) }
  }

  private fun findMatchingTag(input: String, sourceList: List<String>?): String? =
    sourceList?.firstOrNull {
      it.equals(input, ignoreCase = true)
    }

  fun addTag(tag: String) {
    tags.value?.let { list ->
      list.firstOrNull { it.equals(tag, ignoreCase = true) }
        ?: let {
          autoCompleteTags.value?.let { autoCompleteTags ->
            // Search both lists for the tag
            val suggestedTag = findMatchingTag(tag, autoCompleteTags.suggestedTags)
            val remoteTag = findMatchingTag(tag, autoCompleteTags.popularTags)

            // Prefers the spelling of a suggested tag, then a popular one. For example, typing
            // "FOOD" while "Food" is suggested adds "Food".
            when {
              suggestedTag != null -> list.add(suggestedTag)
              remoteTag != null -> list.add(remoteTag)
              else -> list.add(tag)
            }
          } ?: list.add(tag)
          tagInput.value = ""
          // Reassigning the same list notifies observers, which feeds the new tags into the
          // mediator.
          tags.value = list
          return
        }
      tagInput.value = ""
    }
  }

  // Saves the current tags of the transaction and signals completion
  fun putTags() {
    mainScope.launch {
      tags.value?.let { tags ->
        tagRepository.update(transactionId, tags)
        tagsSaved.postValue(null)
      }
    }
  }

  private suspend fun populateTagsSuggestions(value: Pair<List<String>, String>) {
    val suggestions = filterSuggestions(value.first, value.second)

    val remoteTags: List<String> = if (value.second.isEmpty()) {
      allTags.filter { suggestCapitalized ->
        !value.first.map {
          it.lowercase()
        }.contains(suggestCapitalized.lowercase())
      }
    } else {
      emptyList()
    }

    autoCompleteTags.postValue(AutoCompleteTags(suggestions, remoteTags))
  }

  val tags = MutableLiveData<MutableList<String>>()
  val tagInput = MutableLiveData<String>()
  private val suggestions = MediatorLiveData<Pair<List<String>, String>>()
  private val allTags = mutableListOf<String>()
  val autoCompleteTags = MutableLiveData<AutoCompleteTags>()

  val tagsSaved = ChatStateLiveData<Unit?>()

  init {
    suggestions.addSource(tags, ObserverAdapter { value ->
      tagInput.value?.let {
        suggestions.value = Pair(value, it)
      }
    })
    suggestions.addSource(tagInput, ObserverAdapter { value ->
      tags.value?.let {
        suggestions.value = Pair(it, value)
      }
    })

    mainScope.launch {
      tags.postValue(tagRepository.list(transactionId).toMutableList())
    }
    mainScope.launch {
      allTags.addAll(remoteTags.fetchPayees())
      // Posting empty input after allTags is filled can trigger a recompute, so the popular tags
      // appear.
      tagInput.postValue("")
    }
    // observeForever has no lifecycle owner, so onCleared must remove this observer.
    suggestions.observeForever(suggestionsObserver)
  }

  override fun onCleared() {
    suggestions.removeObserver(suggestionsObserver)
    super.onCleared()
  }
}
