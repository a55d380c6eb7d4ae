/*
 * Lets the user edit the tags of one transaction, whose id is read from the fragment arguments and
 * passed to the view model. Tags from the view model's tags LiveData become chip items in a
 * wrapping flexbox list that ends with one input item. Typing, adding, tapping a suggestion and
 * removing a chip all push changes back into the view model. A second list shows suggested tags
 * when there are any, otherwise popular tags, otherwise it is hidden. Taps on the tag list or its
 * frame focus the input field once its view holder has reported it, and any tagsSaved event leaves
 * the screen.
 */
package jaja.co.uk.presentation.screens.transaction.transactionTags

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.document.ui.BaseFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentTransactionTagsBinding
import app.ui.text.setVisible
import androidx.core.view.GestureDetectorCompat
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction
import app.payment.TransactionTag
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.tags.PopularTagAdapter
import app.tag.RemovableTagViewHolder
import app.tags.TagInputAdapter
import app.tags.TagInputViewHolder
import taginput.TagItem
import transaction.tags.AppendSpaceAction
import transaction.tags.FocusOnTopScrollListener
import transaction.tags.TransactionTagsFragmentArgs
import transaction.tags.TransactionTagsViewModel

class TransactionTagsFragment : BaseFragment(),
    PopularTagAdapter.PopularTagListener,
    RemovableTagViewHolder.TagRemoveListener,
    TagInputViewHolder.TagInputListener,
    RecyclerView.OnItemTouchListener {

    lateinit var tagsAdapter: TagInputAdapter
    lateinit var popularTagsAdapter: PopularTagAdapter

    /**
     * Parsed lazily on first use. It throws IllegalArgumentException when the "transactionId" key
     * is absent or holds null. The bundle's class loader is set before any value is read.
     */
    val args by lazy {
        val bundle = requireArguments()
        bundle.classLoader = TransactionTagsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("transactionId")) {
            throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
        }
        val transactionId = bundle.getString("transactionId")
            ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
        TransactionTagsFragmentArgs(transactionId)
    }

    val binding by viewBinding(TagBinder)
    /**
     * The view model is built with the transaction id, so its first access also parses args and
     * fails there if the argument is missing.
     */
    val viewModel by viewModel<TransactionTagsViewModel> { parametersOf(args.transactionId) }

    /**
     * Stays null until the input view holder calls onEditTextReady; until then, taps and frame
     * clicks do nothing.
     */
    var inputField: EditText? = null
    /**
     * Set in initViews and read in onInterceptTouchEvent, so initViews must run before the tag
     * list receives touches.
     */
    lateinit var detector: GestureDetectorCompat

    override fun getLayoutResId(): Int = R.layout.fragment_transaction_tags
    override fun onPostViewCreated() {
        viewModel.tags.observe(viewLifecycleOwner) { items ->
            val tagItems = items.map {
                TagItem(TagItem.Type.TAG, TransactionTag(it))
            }.toCollection(ArrayList())

            // The input item is always appended after the tags. For example, three tags give four
            // items, and the scroll below goes to index 3, the input.
            tagItems.add(TagItem(TagItem.Type.INPUT, null))

            tagsAdapter.updateItems(tagItems)

            if (tagsAdapter.items.size > 0) {
                binding.rvTags.smoothScrollToPosition(tagsAdapter.items.size - 1)
            }
        }

        viewModel.autoCompleteTags.observe(viewLifecycleOwner) { result ->
            val suggestions = result.suggestedTags
            // Suggestions take priority over popular tags, and the header text switches to match
            // whichever list is shown.
            when {
                suggestions.isNotEmpty() -> {
                    binding.tvPopularTags.text = getString(R.string.transaction_tags_suggestions)
                    popularTagsAdapter.replaceItems(suggestions)
                    binding.llPopularTags.setVisible(true)
                }
                result.popularTags.isNotEmpty() -> {
                    binding.tvPopularTags.text = getString(R.string.transaction_tags_popular_tags)
                    popularTagsAdapter.replaceItems(result.popularTags)
                    binding.llPopularTags.setVisible(true)
                }
                else -> {
                    popularTagsAdapter.replaceItems(emptyList())
                    binding.llPopularTags.setVisible(false)
                }
            }
        }

        // The event's value is ignored; every emission closes the screen.
        viewModel.tagsSaved.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    override fun initViews() {
        tagsAdapter = TagInputAdapter(this, this)
        binding.rvTags.layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvTags.adapter = tagsAdapter

        popularTagsAdapter = PopularTagAdapter(this)
        binding.rvPopularTags.adapter = popularTagsAdapter

        // A confirmed single tap on the tag list runs the same focus path as a click on the
        // surrounding frame.
        detector = GestureDetectorCompat(requireContext(), TapListener { inputField?.let { onInputBound(it) } })
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(AppendSpaceAction(this))

        binding.rvTags.addOnScrollListener(FocusOnTopScrollListener(this))

        binding.flTags.setOnClickListener { inputField?.let { onInputBound(it) } }

        // The fragment itself handles touches on the tag list through the
        // RecyclerView.OnItemTouchListener methods below.
        binding.rvTags.addOnItemTouchListener(this)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    // Process touches for tags
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        // Returning false lets the detector only observe the event, so the list still scrolls and
        // its items still get their own touches.
        detector.onTouchEvent(event)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTagClick(tag: String) {
        // Any text typed in the input is cleared before the tapped tag is added.
        inputField?.text?.clear()
        viewModel.addTag(tag)
    }

    override fun onTagTextChanged(input: String) {
        // Each text change is written to the view model as the current tag input.
        viewModel.tagInput.value = input
    }

    override fun onTagAdded(tag: String) {
        viewModel.addTag(tag)
    }

    override fun onEditTextReady(editText: CommonEditTextWithUserInteraction) {
        // Focus on the input field when tag viewHolder is initiated
        if (inputField == null) {
            scheduleFocusRequest(editText)
        }

        // Only the first reported field schedules a focus request. Later rebinds just replace the
        // reference that taps focus.
        inputField = editText
    }

    // Runs the action when a single tap is confirmed
    class TapListener(val action: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            action()
            // Returns the superclass result, so the detector treats the tap the same as without
            // this listener.
            return super.onSingleTapConfirmed(event)
        }
    }

    override fun onRemove(position: Int) {
        // Remove the tag from the list and publish the updated list
        if (position != RecyclerView.NO_POSITION) {
            // The position must belong to a tag item. The input item's transactionTag is null, so
            // the !! below would throw for it.
            val tagItem = tagsAdapter.items[position] as TagItem
            val deletedTag = tagItem.transactionTag!!.name

            // The current list is changed in place and assigned back, which re-runs the tags
            // observer and rebuilds the adapter items. If the value is null, nothing happens.
            viewModel.tags.value?.apply {
                remove(deletedTag)
                viewModel.tags.value = this
            }
        }
    }

    /**
     * Looks up each required view by ID in a fixed order. missingId always holds the ID being
     * looked up, so the thrown error names the first view that is absent.
     */
    object TagBinder : Function1<View, FragmentTransactionTagsBinding> {
        override fun invoke(view: View): FragmentTransactionTagsBinding {
            var missingId = R.id.btnGeneralAction
            val viewAction = view.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
            if (viewAction != null) {
                missingId = R.id.flTags
                val viewFlTags = view.findViewById<FrameLayout>(R.id.flTags)
                if (viewFlTags != null) {
                    missingId = R.id.llPopularTags
                    val viewLlPopularTags = view.findViewById<LinearLayout>(R.id.llPopularTags)
                    if (viewLlPopularTags != null) {
                        missingId = R.id.rvPopularTags
                        val viewRvPopularTags = view.findViewById<RecyclerView>(R.id.rvPopularTags)
                        if (viewRvPopularTags != null) {
                            missingId = R.id.rvTags
                            val viewRvTags = view.findViewById<RecyclerView>(R.id.rvTags)
                            if (viewRvTags != null) {
                                missingId = R.id.tvPopularTags
                                val viewTvPopularTags = view.findViewById<NoPaddingTextView>(R.id.tvPopularTags)
                                if (viewTvPopularTags != null) {
                                    // The root view must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val rootView = view as ConstraintLayout
                                    return FragmentTransactionTagsBinding(rootView, viewAction, viewFlTags, viewLlPopularTags, viewRvPopularTags, viewRvTags, viewTvPopularTags)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
