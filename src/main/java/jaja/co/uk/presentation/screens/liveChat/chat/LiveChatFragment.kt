/*
 * Lends the view model's WebView to an empty frame: the observer swaps it in each time one is
 * posted, and tearing down the view hands it back and records a minimise, so the chat keeps
 * running.
 */
package jaja.co.uk.presentation.screens.liveChat.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The live-chat screen (actionLiveChat, toLiveChat, liveChatCurrentSessionAction): shows the chat
 * WebView of [LiveChatViewModel]; leaving the screen keeps the chat running.
 */
class LiveChatFragment : BaseFragment() {
    /**
     * Missing arguments give an empty chat subject and ChatCategory.Other, so the view model is
     * built even without a bundle.
     */
    private val viewModel: LiveChatViewModel by viewModel {
        val args = arguments ?: Bundle()
        @Suppress("DEPRECATION")
        parametersOf(args.getString("chatSubject").orEmpty(), args.getParcelable<ChatCategory>("chatCategory") ?: ChatCategory.Other)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun observeViewModel() {
        viewModel.webViewLiveData.observe(viewLifecycleOwner) { webView ->
            val frame = view as FrameLayout
            // A null value, posted when the chat ends, leaves the frame empty.
            frame.removeAllViews()
            if (webView != null) {
                (webView.parent as? ViewGroup)?.removeView(webView)
                frame.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun onDestroyViewCleanup() {
        (view as? FrameLayout)?.removeAllViews()
        viewModel.minimise()
    }
}
