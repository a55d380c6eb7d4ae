package livedata

import androidx.lifecycle.Observer

/** An Observer that hands each value to the given block. */
class ObserverAdapter<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
