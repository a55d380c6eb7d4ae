/*
 * Binds a chat options layout: a ConstraintLayout root holding a RecyclerView of options and two
 * NoPaddingTextViews for a hint and a title. bind finds the three children by id and either
 * returns them together or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class ChatOptionsBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final RecyclerView optionsList;

	public final NoPaddingTextView hintText;

	public final NoPaddingTextView titleText;

	public ChatOptionsBinding(
			ConstraintLayout rootView, RecyclerView optionsList,
			NoPaddingTextView hintText, NoPaddingTextView titleText) {
		this.rootView = rootView;
		this.optionsList = optionsList;
		this.hintText = hintText;
		this.titleText = titleText;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	/**
	 * id is updated before each lookup, so when a nested check fails and the block is left, id
	 * still holds the view that was not found, and the NullPointerException message carries that
	 * id's resource name.
	 */
	public static ChatOptionsBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.rvChatOptions;
			RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
			if (optionsList != null) {
				id = R.id.tvLiveChatOptionsHint;
				NoPaddingTextView hintText = ViewBindings.findChildViewById(rootView, id);
				if (hintText != null) {
					id = R.id.tvLiveChatOptionsTitle;
					NoPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
					if (titleText != null) {
						return new ChatOptionsBinding((ConstraintLayout) rootView, optionsList, hintText, titleText);
					}
				}
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
