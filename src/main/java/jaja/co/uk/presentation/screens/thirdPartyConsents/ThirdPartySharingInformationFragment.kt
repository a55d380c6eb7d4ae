package jaja.co.uk.presentation.screens.thirdPartyConsents

import jaja.asda.co.uk.R
import app.menu.MenuItemModel
import thirdpartysharing.ThirdPartySharingInformationArgs
import app.toolbar.EmptyToolbarAction
import app.document.ui.BaseFragment

class ThirdPartySharingInformationFragment : BaseFragment() {

    /**
     * Lazy so the arguments are read on first use, once the fragment has been given its arguments
     * bundle.
     */
    private val args by lazy {
        val bundle = requireArguments()
        // Parcelable values in the bundle are unmarshalled with this class loader.
        bundle.classLoader = ThirdPartySharingInformationArgs::class.java.classLoader
        // defaults to true when the argument is absent
        val presentCloseButton = if (bundle.containsKey("presentCloseButton")) {
            bundle.getBoolean("presentCloseButton")
        } else {
            true
        }
        ThirdPartySharingInformationArgs(presentCloseButton)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_third_party_sharing_information

    /**
     * With a close button the bottom bar is null; otherwise it is EmptyToolbarAction().
     */
    override fun getBottomBarState(): MenuItemModel? = if (args.presentCloseButton) null else EmptyToolbarAction()
}
