/*
 * Base runtime exception that keeps the Fragment it concerns along with its message.
 */
package app.tasks

import androidx.fragment.app.Fragment

abstract class FragmentStateException(val fragment: Fragment, string: String) : RuntimeException(string)
