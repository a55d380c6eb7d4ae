/*
 * Shows an exported statement. On view setup it starts loadStatementTask on the view model's main
 * scope unless a file state already exists. It observes fileState to drive the loading spinner,
 * the PDF view, the primary button and an error message, while a separate navigation event shows a
 * banner and closes the screen. The view model is resolved lazily through Koin by
 * StatementViewModelInitializer against this fragment's own ViewModelStore, and FunctionObserver
 * adapts plain lambdas to LiveData observers.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package jaja.co.uk.presentation.screens.document.statement

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import databinding.FragmentExportStatementBinding
import app.exportstatement.ExportStatementViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import android.view.View.VISIBLE
import app.document.ui.BaseFragment
import app.exportstatement.OpenExportedFileAction
import app.exportstatement.loadStatementTask
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.viewBinding
import kotlinx.coroutines.launch
import result.Result

class ExportStatementFragment : BaseFragment() {

    /**
     * The first access runs StatementViewModelInitializer, which needs the fragment's
     * ViewModelStore and Koin scope, so the view model must not be touched before the fragment is
     * attached.
     */
    val viewModel: ExportStatementViewModel by lazy(StatementViewModelInitializer(this, StatementFragmentProvider(this)))

    /**
     * StatementBinder is the function viewBinding uses to bind the layout's root view.
     */
    private val binding by viewBinding(StatementBinder)

    /**
     * Parsed on first use; it throws if the statement argument is missing or null.
     */
    private val args by lazy { ExportStatementFragmentArgs.fromBundle(requireArguments()) }

    override fun getLayoutResId(): Int = R.layout.fragment_export_statement

    override fun onAttachReady() {
        // This is the first use of args, so a bad statement argument fails here.
        setActivityTitle(args.statement.title, true)
    }

    /**
     * Starts the statement's download once; the button shares the file when it is there.
     */
    override fun initViews() {
        binding.btnGeneralAction.setOnPrimaryClick(OpenExportedFileAction(this))
        // The view model is kept in the fragment's store and outlives the view, so a re-created
        // view finds a state and does not start a second download.
        if (viewModel.fileState.value == null) {
            viewModel.mainScope.launch {
                loadStatementTask(viewModel, args.statement.statementId, args.statement.fileName)
            }
        }
    }

    override fun onPostViewCreated() {
        viewModel.fileState.observe(viewLifecycleOwner, FunctionObserver { state ->
            val loaded = state is Result.Success<*>
            // The flag is false only while loading.
            binding.pbLoading.setGoneOrInvisible(state !is Result.Loading)
            // Nothing here hides pdfView again, so it stays visible if a later state is Loading or
            // Error.
            if (loaded) binding.pdfView.visibility = VISIBLE
            // Only a Success state enables the button; Loading, Error or a null value disable it.
            binding.btnGeneralAction.setPrimaryEnabled(loaded)
            if (state is Result.Error) showErrorMessage(getString(R.string.export_statement_error))
        })
        // A statement still being created: the screen tells so and closes.
        viewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver {
            showDefaultBanner(getString(R.string.export_statement_in_progress))
            closeScreen()
        })
    }

    /**
     * A function object, so it can be handed to viewBinding like a lambda.
     */
    object StatementBinder : (View) -> FragmentExportStatementBinding {

        override fun invoke(view: View): FragmentExportStatementBinding = FragmentExportStatementBinding.bind(view)
    }

    /**
     * Returns the same fragment, so the view model lives in this fragment's store and not in the
     * activity's.
     */
    class StatementFragmentProvider(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment = fragment
    }

    class StatementViewModelInitializer(
        private val fragment: Fragment,
        provider: StatementFragmentProvider
    ) : () -> ExportStatementViewModel {

        private val provider: () -> Fragment = provider

        override fun invoke(): ExportStatementViewModel {
            val viewModelStore = provider().viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            // No key, qualifier or parameters are supplied, so the plain ExportStatementViewModel
            // definition from the fragment's Koin scope is used.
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

        /**
         * Equality follows the wrapped function, so two FunctionObservers around the same lambda
         * count as the same observer to LiveData.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Matches equals by hashing the same function.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Values arrive untyped; each lambda checks the type itself, as the fileState observer
         * does with `is`.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
