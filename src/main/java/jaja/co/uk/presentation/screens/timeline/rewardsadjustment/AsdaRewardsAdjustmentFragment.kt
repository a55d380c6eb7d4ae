/*
 * Shows the body text passed in as the bodyCopy navigation argument, and closes the screen when
 * the primary button of the close group is tapped.
 */
package jaja.co.uk.presentation.screens.timeline.rewardsadjustment

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import rewards.RewardsAdjustmentFragmentArgs
import app.document.ui.BaseFragment

class AsdaRewardsAdjustmentFragment : BaseFragment() {
    /**
     * The arguments are parsed from the fragment's bundle on first use, and initViews is where
     * that first use happens.
     */
    private val bodyArgs by lazy { RewardsAdjustmentFragmentArgs.fromBundle(requireArguments()) }

    override fun getLayoutResId(): Int = R.layout.fragment_asda_rewards_adjustment

    override fun initViews() {
        view?.findViewById<NoPaddingTextView>(R.id.tvBody)?.text = bodyArgs.bodyCopy
    }

    override fun onViewReady() {
        view?.findViewById<GeneralButtonGroupView>(R.id.btnClose)?.setOnPrimaryClick {
            closeScreen()
        }
    }
}
