/*
 * Shows a dialog with an optional title, a message and zero to two buttons, configured through the
 * nested Builder. create() stores the Builder as a serializable argument, and onCreate copies its
 * fields into the fragment and clears the arguments. onCreateView picks content and button layouts
 * for the two ViewStubs, based on whether there is a title and which listeners exist, then
 * inflates them and finds their views. onViewCreated fills in the text and wires the clicks, with
 * the positive button reporting 1 and the negative -1 through one listener interface.
 */
package com.privevia.assemble.views.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jallavio.huoyancha.R;

import java.io.Serializable;

public class FragmentDialog extends DialogFragment {
	
	public String title;
	public String message;
	public String positiveText;
	public ButtonClickListener positiveListener;
	public String negativeText;
	public ButtonClickListener negativeListener;
	
	public View rootView;
	public ViewStub contentStub;
	public ViewStub buttonsStub;
	public TextView titleView;
	public TextView messageView;
	public Button positiveButton;
	public Button negativeButton;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// getArguments() is dereferenced directly, so the fragment expects the arguments that
		// Builder.create() sets.
		Builder builder = (Builder) getArguments().getSerializable("builder");
		if (builder != null) {
			title = builder.title;
			message = builder.message;
			positiveText = builder.positiveText;
			positiveListener = builder.positiveListener;
			negativeText = builder.negativeText;
			negativeListener = builder.negativeListener;
		}
		// The arguments are emptied after copying. The instance is retained, so a configuration
		// change keeps these fields; an instance restored after the process ends keeps null fields.
		getArguments().clear();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// A window feature has to be requested before the dialog's content is set, so this comes
		// first.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = inflater.inflate(R.layout.bm_fragment_dialog_layout, null);
		contentStub = rootView.findViewById(R.id.content_view_stub);
		buttonsStub = rootView.findViewById(R.id.buttons_view_stub);
		
		// A null or empty title selects the layout with no title.
		int contentId = TextUtils.isEmpty(title) ? R.layout.bm_fragment_dialog_content_no_title_layout
				: R.layout.bm_fragment_dialog_content_layout;
		contentStub.setLayoutResource(contentId);
		int buttonsId;
		// Both listeners select the paired layout and one listener the single-button layout; a
		// button counts as present by its listener, not by its text.
		if (positiveListener != null && negativeListener != null) {
			buttonsId = R.layout.bm_fragment_dialog_pair_buttons_layout;
		} else if (positiveListener != null || negativeListener != null) {
			buttonsId = R.layout.bm_fragment_dialog_single_button_layout;
		} else {
			buttonsId = 0;
		}
		if (buttonsId != 0) {
			buttonsStub.setLayoutResource(buttonsId);
		}
		
		// Both stubs are inflated here so that titleView, messageView and the buttons exist when
		// onViewCreated reads them.
		inflateContentView();
		inflateButtonsView();
		return rootView;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Title and message are set only when non-empty, so a layout without those views is left
		// untouched in that case.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
		// The null check on the button covers a layout that holds only one of the two button ids.
		if (positiveListener != null && positiveButton != null) {
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					positiveListener.onDialogButton(FragmentDialog.this, 1);
				}
			});
		}
		if (negativeListener != null && negativeButton != null) {
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					negativeListener.onDialogButton(FragmentDialog.this, -1);
				}
			});
		}
	}
	
	private void inflateContentView() {
		View contentLayout = contentStub.inflate();
		titleView = contentLayout.findViewById(R.id.title_text_view);
		messageView = contentLayout.findViewById(R.id.message_text_view);
	}
	
	private void inflateButtonsView() {
		View buttonsLayout = buttonsStub.inflate();
		positiveButton = buttonsLayout.findViewById(R.id.positive_button);
		negativeButton = buttonsLayout.findViewById(R.id.negative_button);
	}
	
	public interface ButtonClickListener {
		void onDialogButton(FragmentDialog dialog, int which);
	}
	
	/**
	 * Collects the dialog settings; each setter returns the builder so calls chain, and create()
	 * puts the builder itself into a new dialog's arguments, which is why it implements
	 * Serializable.
	 */
	public static class Builder implements Serializable {
		public String title;
		public String message;
		public String positiveText;
		public ButtonClickListener positiveListener;
		public String negativeText;
		public ButtonClickListener negativeListener;
		
		public FragmentDialog create() {
			Bundle bundle = new Bundle();
			bundle.putSerializable("builder", this);
			FragmentDialog dialog = new FragmentDialog();
			dialog.setArguments(bundle);
			return dialog;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setNegativeButton(String text, ButtonClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}
		
		public Builder setPositiveButton(String text, ButtonClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}
		
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
	}
	
}
