package app.text.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiSupportState {
  var emojiLoaded: State<Boolean>? = null
  /**
   * While loading is unfinished, the first read makes a false state and registers a callback;
   * later reads reuse the cached state. After success, reads get a constant true state.
   */
  internal val emojiState: State<Boolean>
    get() {
      emojiLoaded?.let { return it }
      val emojiCompat = EmojiCompat.get()
      return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
        ConstantState(true)
      } else {
        val loaded = mutableStateOf(false)
        emojiLoaded = loaded
        // register callback to set the state once EmojiCompat initializes
        emojiCompat.registerInitCallback(EmojiInitCallback(loaded, this))
        loaded
      }
    }

  internal class EmojiInitCallback(
    private val loaded: MutableState<Boolean>,
    private val owner: EmojiSupportState
  ) : EmojiCompat.InitCallback() {
    /**
     * On failure the returned state stays false; only the owner's emojiLoaded is replaced.
     */
    override fun onFailed(throwable: Throwable?) {
      owner.emojiLoaded = EmojiUnavailableState.instance
    }

    override fun onInitialized() {
      loaded.value = true
      owner.emojiLoaded = ConstantState(true)
    }
  }
}
