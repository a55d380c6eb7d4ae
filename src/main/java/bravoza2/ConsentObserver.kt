package bravoza2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Ends the consent set-up: the hosting activity closes (mode 0, the only mode the set-up chat uses). */
class ConsentObserver(private val fragment: Fragment, private val mode: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        if (mode == 0) fragment.requireActivity().finish()
    }
}
