package jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jaja.co.uk.presentation.common.viewBinding
import app.transaction.countdown.TransactionAuthorizationsViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTransactionAuthorizationsBinding
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionFragmentArgs
import money.CurrencyFormatter as CurrencyFormatKt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.document.ui.BaseFragment
import app.ui.util.ViewUtils

class TransactionAuthorizationsFragment : BaseFragment(),
    TransactionAuthorizationsAdapter.AuthorizationListener {
    private val session: CurrencyFormatKt by inject()
    /**
     * Lazy, so arguments are read only once the fragment is in use; fromBundle throws if they are
     * missing.
     */
    private val args: TransactionAuthorizationsFragmentArgs by lazy {
        TransactionAuthorizationsFragmentArgs.Factory.fromBundle(requireArguments())
    }
    private lateinit var transactionsAdapter: TransactionAuthorizationsAdapter
    /**
     * The transactions from the arguments are passed to the view model's definition as a
     * parameter.
     */
    private val viewModel: TransactionAuthorizationsViewModel by viewModel {
        parametersOf(args.transactions)
    }
    private val binding by viewBinding(AuthorizationsViewBinder)

    override fun getLayoutResId() = R.layout.fragment_transaction_authorizations

    override fun onPostViewCreated() {
        // A null or empty list hides the RecyclerView and shows the empty-state text instead.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { transactionsWithAuth ->
            if (transactionsWithAuth == null || transactionsWithAuth.isEmpty()) {
                binding.rvTransactions.visibility = View.GONE
                binding.tvNoItems.visibility = View.VISIBLE
            } else {
                binding.rvTransactions.visibility = View.VISIBLE
                binding.tvNoItems.visibility = View.GONE
                transactionsAdapter.replaceItems(transactionsWithAuth)
            }
        }
    }

    /**
     * transactionsAdapter is lateinit, and the items observer uses it. This must therefore run
     * before the first list arrives.
     */
    override fun initViews() {
        transactionsAdapter = TransactionAuthorizationsAdapter(
            listener = this,
            formatter = session
        )
        binding.rvTransactions.apply {
            adapter = transactionsAdapter
        }
    }

    /**
     * position indexes the view model's current list. If that list has no value yet, the click is
     * ignored.
     */
    override fun onItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        viewModel.itemsLiveData.value?.let {
            val transaction = it[position].transaction
            navigateTo(
                R.id.confirmTransaction,
                ConfirmTransactionFragmentArgs(transaction).toBundle()
            )
        }
    }

    /**
     * Reloads on every resume, including a return from the confirm screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAuthorizations()
    }

    /**
     * Throws with the resource name if either view is missing; the root must be a
     * ConstraintLayout.
     */
    private object AuthorizationsViewBinder: (View) -> FragmentTransactionAuthorizationsBinding {
        override fun invoke(root: View): FragmentTransactionAuthorizationsBinding {
            @IdRes
            val idRvTransaction = R.id.rvTransactions
            val rvTransactions = ViewUtils.findViewByNestedId<RecyclerView>(idRvTransaction, root)
                ?: throw NullPointerException("Missing required view with ID: ${
                    root.resources.getResourceName(idRvTransaction)
                }")

            @IdRes
            val idTvNoItems = R.id.tvNoItems
            val tvNoItems = ViewUtils.findViewByNestedId<NoPaddingTextView>(idTvNoItems, root)
                ?: throw NullPointerException("Missing required view with ID: ${
                    root.resources.getResourceName(idTvNoItems)
                }")
            return FragmentTransactionAuthorizationsBinding(
                root as ConstraintLayout,
                rvTransactions,
                tvNoItems
            )
        }
    }
}
