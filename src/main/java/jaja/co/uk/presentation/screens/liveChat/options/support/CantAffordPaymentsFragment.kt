package jaja.co.uk.presentation.screens.liveChat.options.support

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.document.ui.BaseFragment
import app.ui.widgets.FragmentClickListener
import jaja.asda.co.uk.R

/**
 * The live chat option for customers who can't afford their payments: the support number to call,
 * and links that leave the app (each through the leaving-app dialog).
 */
class CantAffordPaymentsFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_cant_afford_payments

    fun dialogManager() = getDialogsManager()

    override fun initListeners() {
        requireView().findViewById<View>(R.id.cantAffordPaymentsPhone).setOnClickListener(FragmentClickListener(this, 1))
    }

    /** Opens the dialler with the number the clicked view shows. */
    fun dialPhoneNumber(view: View) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (view as TextView).text)))
    }
}
