package jaja.co.uk.presentation.screens.document.statement

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.FragmentExportStatementBinding
import app.exportstatement.ExportStatementViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ExportStatementFragment {

    /**
     * Binds an already inflated view and does no inflation itself.
     */
    object StatementBinder : (View) -> FragmentExportStatementBinding {

        override fun invoke(view: View): FragmentExportStatementBinding = FragmentExportStatementBinding.bind(view)
    }

    /**
     * Always returns the fragment it was given, whose store holds the view model.
     */
    class StatementFragmentProvider(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment = fragment
    }

    /**
     * Resolves ExportStatementViewModel through Koin. It uses the provider fragment's
     * ViewModelStore, plus this fragment's creation extras and Koin scope.
     */
    class StatementViewModelInitializer(
        private val fragment: Fragment,
        provider: StatementFragmentProvider
    ) : () -> ExportStatementViewModel {

        private val provider: () -> Fragment = provider

        override fun invoke(): ExportStatementViewModel {
            val viewModelStore = provider().viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            // The null arguments ask for no key, no qualifier and no parameters.
            return resolveViewModel(
                ExportStatementViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }
    }

    // Observer that forwards each value to the wrapped function and compares by that function.
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            // Equality and the hash follow the wrapped function, so two wrappers around the same
            // function compare equal.
            return (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
