/*
 * Drives the go-green screen through data binding. initViews binds GoGreenViewModel to the layout
 * and asks it to fetch customer actions. onViewReady wires the personal-details and update clicks,
 * and onPostViewCreated observes whether update is enabled and when it completes.
 */
package jaja.co.uk.presentation.screens.statement.goGreen

import app.databinding.ButtonGroupBinding2 as ButtonGroupBinding
import app.document.ui.ActionObserver
import app.document.ui.BindingFragment
import app.document.ui.LiveDataObserver
import app.ui.clicks.setDebouncedClickListener
import quameTec.GoGreenEmailClick
import quameTec.GoGreenUpdateClick
import quameTec.GoGreenViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoGreenFragment : BindingFragment<ButtonGroupBinding>() {

    val viewModel by viewModel<GoGreenViewModel>()

    override fun onViewReady() {
        // binding is nullable, so these calls require it to be set by the time onViewReady runs,
        // or they throw.
        binding!!.tvPersonalDetails.setDebouncedClickListener(GoGreenEmailClick(this))
        binding!!.buttonGroup.setOnPrimaryClick(GoGreenUpdateClick(this))
    }

    override fun getLayoutResId() = R.layout.fragment_go_green

    override fun onPostViewCreated() {
        viewModel.isUpdateEnabled.observe(viewLifecycleOwner, LiveDataObserver(this, 7))
        viewModel.updateCompleted.observe(viewLifecycleOwner, ActionObserver(this, 4))
    }

    override fun initViews() {
        // Binds the view model to the layout's data-binding variable.
        binding!!.setVariable(7, viewModel)
        viewModel.fetchCustomerActions()
    }
}
