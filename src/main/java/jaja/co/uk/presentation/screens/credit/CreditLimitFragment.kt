/*
 * Shows the current credit limit and how limit increases are handled, binding view model LiveData
 * to the layout. Once the view exists, observers format the limit amount, map the increase-mode
 * string to a label, and show or hide the explanatory sections and the action button. Every resume
 * asks the view model to refresh the limit, so the observers run again with fresh values. Tapping
 * the increases row navigates onward through a debounced click.
 */
package jaja.co.uk.presentation.screens.credit

import binding.BulletListAdapter
import binding.TextContent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jaja.co.uk.presentation.common.viewBinding
import creditlimit.CreditLimitViewModel
import creditlimit.PrimaryClickAction
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentManageCreditLimitBinding
import app.money.AmountFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.document.ui.BaseFragment
import app.ui.text.setVisible

class CreditLimitFragment :
    BaseFragment(),
    View.OnClickListener {
    val binding: FragmentManageCreditLimitBinding by viewBinding(FragmentManageCreditLimitBinding::bind)
    private val viewModel by viewModel<CreditLimitViewModel>()
    /**
     * The formatter is injected lazily in synchronized mode, so it is resolved once, on its first
     * use inside an observer.
     */
    private val currencyFormatter by inject<AmountFormatter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun getLayoutResId(): Int = R.layout.fragment_manage_credit_limit

    override fun onViewReady() {
        binding.clCreditLimitIncreases.setOnClickListener(this)
        binding.btnGeneralAction.setOnPrimaryClick(PrimaryClickAction(this))
    }

    override fun initViews() {
        binding.clAuto.foreground = null
    }

    override fun onPostViewCreated() {
        viewModel.creditLimit.observe(viewLifecycleOwner) {
            binding.tvCurrentLimit.text = currencyFormatter.format(it)
        }
        viewModel.creditLimitIncreases.observe(viewLifecycleOwner) {
            // Only the exact values AUTOMATIC and PERMISSION get their own labels; any other
            // string, including an unexpected one, shows the off label.
            binding.tvCreditLimitIncreases.text =
                when (it) {
                    "AUTOMATIC" -> getString(R.string.manage_credit_limit_increase_automatically)
                    "PERMISSION" -> getString(R.string.manage_credit_limit_increase_ask_permission)
                    else -> getString(R.string.manage_credit_limit_increase_off)
                }
        }
        viewModel.buttonsVisibility.observe(viewLifecycleOwner) { visible ->
            binding.tvIncreasesHeader.setVisible(visible)
            binding.btnGeneralAction.setVisible(visible)
            binding.tvCreditLimitIncrease.setVisible(visible)
            binding.tvCreditLimitDecrease.setVisible(visible)
            // The lists are built only when the sections are visible. Each true emission sets new
            // layout managers and new adapters built from the string arrays.
            if (visible) {
                binding.rvCreditLimitIncrease.layoutManager = LinearLayoutManager(context)
                binding.rvCreditLimitDecrease.layoutManager = LinearLayoutManager(context)
                val adapterIncrease = BulletListAdapter(resources.getStringArray(R.array.limit_increases_array).map { TextContent.Text(it) })
                val adapterDecrease = BulletListAdapter(resources.getStringArray(R.array.limit_decreases_array).map { TextContent.Text(it) })
                binding.rvCreditLimitIncrease.adapter = adapterIncrease
                binding.rvCreditLimitDecrease.adapter = adapterDecrease
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshCreditLimit()
    }

    /**
     * Only the increases row is handled here; clicks from any other view fall through the when and
     * do nothing.
     */
    override fun onClick(view: View?) {
        runDebounced {
            when (view?.id) {
                R.id.clCreditLimitIncreases -> navigateTo(R.id.limitIncreasesAction)
            }
        }
    }
}
